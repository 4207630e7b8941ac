/*
 * Contract for the BeanBoletines store returned by getBoletinesDAO, with single-record insert,
 * update, fetch and delete keyed by an Integer codigo.
 */
package grc.model.patronDAO.interfaces;

import grc.recursos.beans.BeanBoletines;

import java.util.ArrayList;

public interface BoletinesDAO {
	
	/**
	 * Six list methods share one signature and differ only by name: listarTodos, and listarTodos1
	 * to listarTodos5. Callers pick a list by which method they call, not by a parameter.
	 */
	public ArrayList<BeanBoletines> listarTodos() throws Exception;

	public ArrayList<BeanBoletines> listarTodos1() throws Exception;

	public ArrayList<BeanBoletines> listarTodos2() throws Exception;
	
	public ArrayList<BeanBoletines> listarTodos3() throws Exception;
	
	public ArrayList<BeanBoletines> listarTodos4() throws Exception;
	
	public ArrayList<BeanBoletines> listarTodos5() throws Exception;
	
	public void insertar(BeanBoletines objeto) throws Exception;
	
	public void actualizar(BeanBoletines objeto) throws Exception;
	
	public BeanBoletines obtenerPorPK(Integer codigo) throws Exception;
	
	public void eliminar(Integer codigo) throws Exception;
	
	
	
}
