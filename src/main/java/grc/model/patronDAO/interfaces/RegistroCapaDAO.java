/*
 * Contract for BeanRegistroCapa from getRegistroCapaDAO: list, insert, update and delete. Both
 * obtenerPorPK and detalleRegistro map an Integer codigo to one BeanRegistroCapa, and every method
 * declares throws Exception.
 */
package grc.model.patronDAO.interfaces;

import grc.recursos.beans.BeanRegistroCapa;

import java.util.ArrayList;

public interface RegistroCapaDAO {
	
	public ArrayList<BeanRegistroCapa> listarTodos() throws Exception;
	
	public void insertar(BeanRegistroCapa objeto) throws Exception;
	
	public void actualizar(BeanRegistroCapa objeto) throws Exception;
	
	public BeanRegistroCapa obtenerPorPK(Integer codigo) throws Exception;
	
	public void eliminar(Integer codigo) throws Exception;
	
	public BeanRegistroCapa detalleRegistro(Integer codigo) throws Exception;
	
}
