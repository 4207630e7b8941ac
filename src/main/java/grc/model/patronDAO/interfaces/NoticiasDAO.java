/*
 * Contract for BeanNoticias from getNoticiasDAO: list, insert, update, fetch and delete by Integer
 * codigo, plus the detalleNoticia and ObtenerNombrenoticia lookups.
 */
package grc.model.patronDAO.interfaces;

import grc.recursos.beans.BeanNoticias;

import java.util.ArrayList;

public interface NoticiasDAO {
	
	public ArrayList<BeanNoticias> listarTodos() throws Exception;

    /**
     * One of three parameterless list methods, along with listarTodos and listaPortal, that differ
     * only by name.
     */
    public ArrayList<BeanNoticias> listarTodosRss() throws Exception;
    
	public void insertar(BeanNoticias objeto) throws Exception;
	
	public void actualizar(BeanNoticias objeto) throws Exception;
	
	public BeanNoticias obtenerPorPK(Integer codigo) throws Exception;
	
	public void eliminar(Integer codigo) throws Exception;
	
	public BeanNoticias detalleNoticia(Integer codigo) throws Exception;
	
	public ArrayList<BeanNoticias> listaPortal()throws Exception;
	
	/**
	 * Note the capital O and the id_noticia parameter, unlike the codigo parameter taken by the
	 * other lookups.
	 */
	public BeanNoticias ObtenerNombrenoticia(Integer id_noticia) throws Exception;

	
	
}
