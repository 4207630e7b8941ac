/*
 * Contract for BeanObras from getObrasDAO: list, insert, update and delete, plus two single-record
 * reads, obtenerPorPK and detalleObra, both keyed by Integer codigo.
 */
package grc.model.patronDAO.interfaces;

import grc.recursos.beans.BeanObras;

import java.util.ArrayList;

public interface ObrasDAO {
	
	public ArrayList<BeanObras> listarTodos() throws Exception;
	
	public void insertar(BeanObras objeto) throws Exception;
	
	public void actualizar(BeanObras objeto) throws Exception;
	
	public BeanObras obtenerPorPK(Integer codigo) throws Exception;
	
	public void eliminar(Integer codigo) throws Exception;
	
	public BeanObras detalleObra(Integer codigo) throws Exception;
	
	/**
	 * A second parameterless list, set apart from listarTodos only by its name.
	 */
	public ArrayList<BeanObras> listaPortal()throws Exception;
	
}
