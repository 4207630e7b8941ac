/*
 * Contract for BeanDenuncias from getDenunciasDAO, with list, insert, update and delete
 * operations.
 */
package grc.model.patronDAO.interfaces;

import grc.recursos.beans.BeanDenuncias;

import java.util.ArrayList;

public interface DenunciasDAO {
	
	public ArrayList<BeanDenuncias> listarTodos() throws Exception;
	
	public void insertar(BeanDenuncias objeto) throws Exception;
	
	public void actualizar(BeanDenuncias objeto) throws Exception;
	
	public BeanDenuncias obtenerPorPK(Integer codigo) throws Exception;
	
	public void eliminar(Integer codigo) throws Exception;
	
	/**
	 * Declared alongside obtenerPorPK with the same Integer-to-BeanDenuncias signature. The
	 * interface itself does not say how the two results differ.
	 */
	public BeanDenuncias detalleDenuncia(Integer codigo) throws Exception;
	
}
