/*
 * Contract for BeanVideos from getVideosDAO, with insert, update, delete and obtenerPorPK by
 * Integer.
 */
package grc.model.patronDAO.interfaces;

import grc.recursos.beans.BeanVideos;

import java.util.ArrayList;

public interface VideosDAO {
	
	/**
	 * Takes an Integer tipovideo and returns one BeanVideos, whereas listarVideos takes an Integer
	 * id and returns a list.
	 */
	public BeanVideos mostrarVideo(Integer tipovideo) throws Exception;
	
	public ArrayList<BeanVideos> listarVideos(Integer id) throws Exception;
	
	public ArrayList<BeanVideos> listarTodos() throws Exception;

	public void insertar(BeanVideos objeto) throws Exception;
	
	public void eliminar(Integer codigo) throws Exception;
	
	public void actualizar(BeanVideos objeto) throws Exception;

	public BeanVideos obtenerPorPK(Integer id) throws Exception;
	
	/**
	 * Has the same no-argument shape as ObtenerUltimoTipovideo in TipoVideoDAO, but returns
	 * BeanVideos.
	 */
	public BeanVideos ObtenerUltimoVideo() throws Exception;

	public BeanVideos ObtenerNombrevideo(Integer id_video) throws Exception;
	
}
