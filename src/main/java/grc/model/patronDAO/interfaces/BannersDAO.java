/*
 * Contract for the BeanBanners store returned by getBannersDAO. It covers list, insert, update,
 * fetch and delete by Integer codigo, plus a separate listarPortal list, and every method declares
 * throws Exception.
 */
package grc.model.patronDAO.interfaces;

import grc.recursos.beans.BeanBanners;

import java.util.ArrayList;

public interface BannersDAO {
	
	public ArrayList<BeanBanners> listarTodos() throws Exception;

	public void insertar(BeanBanners objeto) throws Exception;
	
	public void actualizar(BeanBanners objeto) throws Exception;
	
	public BeanBanners obtenerPorPK(Integer codigo) throws Exception;
	
	public void eliminar(Integer codigo) throws Exception;
	
	public ArrayList<BeanBanners> listarPortal() throws Exception;
	
}
