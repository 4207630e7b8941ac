/*
 * Single-method contract, reached through getBuscadorDAO, that returns BeanBuscador results for a
 * String dato.
 */
package grc.model.patronDAO.interfaces;

import grc.recursos.beans.BeanBuscador;

import java.util.ArrayList;

public interface BuscadorDAO {
	
	public ArrayList<BeanBuscador> obtenerBusqueda(String dato) throws Exception;
	
}
