/*
 * Contract for BeanContactenos from getContactenosDAO: list, insert, delete and detalleContactenos
 * by Integer codigo. It declares no update method.
 */
package grc.model.patronDAO.interfaces;

import grc.recursos.beans.BeanContactenos;

import java.util.ArrayList;

public interface ContactenosDAO {
	
	public ArrayList<BeanContactenos> listarTodos() throws Exception;
	
	public void insertar(BeanContactenos objeto) throws Exception;
	
	public void eliminar(Integer codigo) throws Exception;
	
	public BeanContactenos detalleContactenos(Integer codigo) throws Exception;
	
	
}
