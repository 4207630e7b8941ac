/*
 * Contract for BeanTipoVideo from getTipoVideoDAO, with insert, update, fetch and delete keyed by
 * an Integer codigo.
 */
package grc.model.patronDAO.interfaces;

import grc.recursos.beans.BeanTipoVideo;

import java.util.ArrayList;

public interface TipoVideoDAO {
	/**
	 * Two parameterless lists, listarTipoVideo and listarTodos, share one return type and differ
	 * only by name.
	 */
	public ArrayList<BeanTipoVideo> listarTipoVideo() throws Exception;
	
	public ArrayList<BeanTipoVideo> listarTodos() throws Exception;

	public void insertar(BeanTipoVideo objeto) throws Exception;
	
	public void eliminar(Integer codigo) throws Exception;
	
	public BeanTipoVideo obtenerPorPK(Integer codigo) throws Exception;
	
	public void actualizar(BeanTipoVideo objeto) throws Exception;
	
	/**
	 * Takes no key, unlike ObtenerNombrevideo, which takes an Integer id_video.
	 */
	public BeanTipoVideo ObtenerUltimoTipovideo() throws Exception;

	public BeanTipoVideo ObtenerNombrevideo(Integer id_video) throws Exception;
}
