/*
 * Contract for BeanSugerencias from getSugerenciasDAO: list, insert, delete and detalleSugerencias
 * by Integer codigo. Like ContactenosDAO, it has no update method.
 */
package grc.model.patronDAO.interfaces;

import grc.recursos.beans.BeanSugerencias;

import java.util.ArrayList;

public interface SugerenciasDAO {
	
	public ArrayList<BeanSugerencias> listarTodos() throws Exception;
	
	public void insertar(BeanSugerencias objeto) throws Exception;
	
	public void eliminar(Integer codigo) throws Exception;
	
	public BeanSugerencias detalleSugerencias(Integer codigo) throws Exception;
	
}
