/*
 * Contract for BeanFotos from getFotosDAO, covering list, insert, update, fetch and delete by
 * Integer codigo.
 */
package grc.model.patronDAO.interfaces;

import grc.recursos.beans.BeanFotos;

import java.util.ArrayList;

public interface FotosDAO {
	
	public ArrayList<BeanFotos> listarTodos() throws Exception;

	/**
	 * listarcate1 to listarcate6 are six parameterless lists with the same return type, chosen
	 * only by method name.
	 */
	public ArrayList<BeanFotos> listarcate1() throws Exception;
	
	public ArrayList<BeanFotos> listarcate2() throws Exception;
	
	public ArrayList<BeanFotos> listarcate3() throws Exception;
	
	public ArrayList<BeanFotos> listarcate4() throws Exception;
	
	public ArrayList<BeanFotos> listarcate5() throws Exception;
	
	public ArrayList<BeanFotos> listarcate6() throws Exception;
	
	public void insertar(BeanFotos objeto) throws Exception;
	
	public void actualizar(BeanFotos objeto) throws Exception;
	
	public BeanFotos obtenerPorPK(Integer codigo) throws Exception;
	
	public void eliminar(Integer codigo) throws Exception;
	
	/**
	 * Returns a primitive int rather than an Integer, so an implementation cannot signal absence
	 * with null.
	 */
	public int obtenerIdfoto() throws Exception;
	
}
