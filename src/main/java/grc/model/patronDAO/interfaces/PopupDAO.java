/*
 * Contract for BeanPopup from getPopupDAO, with insert, update, fetch and delete by Integer
 * codigo.
 */
package grc.model.patronDAO.interfaces;

import grc.recursos.beans.BeanPopup;

import java.util.ArrayList;

public interface PopupDAO {

	public ArrayList<BeanPopup> listarTodos() throws Exception;

	public void insertar(BeanPopup objeto) throws Exception;
	
	public void actualizar(BeanPopup objeto) throws Exception;
	
	public BeanPopup obtenerPorPK(Integer codigo) throws Exception;
	
	public void eliminar(Integer codigo) throws Exception;
	
	/**
	 * Three parameterless lists are declared, listarTodos, listarPortal and listarPortalTodos, and
	 * each returns ArrayList<BeanPopup>.
	 */
	public ArrayList<BeanPopup> listarPortal() throws Exception;

	public ArrayList<BeanPopup> listarPortalTodos() throws Exception;

}
