/*
 * Abstract factory that hands out one data-access object per entity type. Callers first pick a
 * concrete factory by passing an int code to getDAOFactory, then ask that factory for the DAO they
 * need through its interface type. Only the code POSTGRE is mapped, to PostgreDAOFactory, which
 * implements every abstract getter declared here.
 */
package grc.model.patronDAO.factorias;

import grc.model.patronDAO.interfaces.BannersDAO;
import grc.model.patronDAO.interfaces.BoletinesDAO;
import grc.model.patronDAO.interfaces.BuscadorDAO;
import grc.model.patronDAO.interfaces.ComboDAO;
import grc.model.patronDAO.interfaces.ContactenosDAO;
import grc.model.patronDAO.interfaces.DenunciasDAO;
import grc.model.patronDAO.interfaces.FotosDAO;
import grc.model.patronDAO.interfaces.NoticiasDAO;
import grc.model.patronDAO.interfaces.ObrasDAO;
import grc.model.patronDAO.interfaces.PopupDAO;
import grc.model.patronDAO.interfaces.RegistroCapaDAO;
import grc.model.patronDAO.interfaces.SugerenciasDAO;
import grc.model.patronDAO.interfaces.TipoVideoDAO;
import grc.model.patronDAO.interfaces.UsuarioDAO;
import grc.model.patronDAO.interfaces.VideosDAO;

public abstract class DAOFactory 
{
	// Lista de DAO's Soportados por esta Factory
	public static final int POSTGRE = 1;
	/**
	 * Every concrete subclass must supply all fifteen getters below. Adding a DAO type means
	 * adding an abstract method here and an implementation in each concrete factory.
	 */
	public abstract NoticiasDAO getNoticiasDAO();
	public abstract VideosDAO getVideosDAO();
	public abstract BoletinesDAO getBoletinesDAO(); 
	public abstract ComboDAO getComboDAO();
	public abstract DenunciasDAO getDenunciasDAO(); 
	public abstract SugerenciasDAO getSugerenciasDAO(); 
	public abstract ContactenosDAO getContactenosDAO(); 
	public abstract UsuarioDAO getUsuarioDAO();
	public abstract FotosDAO getFotosDAO();
	public abstract BuscadorDAO getBuscadorDAO();
	public abstract RegistroCapaDAO getRegistroCapaDAO();
	public abstract ObrasDAO getObrasDAO(); 
	public abstract BannersDAO getBannersDAO(); 
	public abstract TipoVideoDAO getTipoVideoDAO();  
	public abstract PopupDAO getPopupDAO();  
	// Determina que DAO es soportado
	
	public static DAOFactory getDAOFactory(int whichFactory)
	{
		// Only 1 (POSTGRE) yields a factory. Any other value, such as 0 or 2, falls to default and
		// returns null, so callers must check the result before calling a getter on it.
		switch (whichFactory) {
		  case POSTGRE    : return new PostgreDAOFactory();
		  default           : return null;
		}
	}
}
