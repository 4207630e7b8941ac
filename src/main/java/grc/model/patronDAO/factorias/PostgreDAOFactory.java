/*
 * Concrete factory for the code POSTGRE. Each getter inherited from DAOFactory builds the matching
 * Postgre-prefixed DAO class and returns it as its interface type, so callers depend only on the
 * interfaces. The factory keeps no fields, so one instance can be reused freely and its getters
 * may be called in any order.
 */
package grc.model.patronDAO.factorias;

import grc.model.patronDAO.daos.PostgreBannersDAO;
import grc.model.patronDAO.daos.PostgreBoletinesDAO;
import grc.model.patronDAO.daos.PostgreBuscadorDAO;
import grc.model.patronDAO.daos.PostgreComboDAO;
import grc.model.patronDAO.daos.PostgreContactenosDAO;
import grc.model.patronDAO.daos.PostgreDenunciasDAO;
import grc.model.patronDAO.daos.PostgreFotosDAO;
import grc.model.patronDAO.daos.PostgreNoticiasDAO;
import grc.model.patronDAO.daos.PostgreObrasDAO;
import grc.model.patronDAO.daos.PostgrePopupDAO;
import grc.model.patronDAO.daos.PostgreRegistroCapaDAO;
import grc.model.patronDAO.daos.PostgreSugerenciasDAO;
import grc.model.patronDAO.daos.PostgreTipoVideoDAO;
import grc.model.patronDAO.daos.PostgreUsuarioDAO;
import grc.model.patronDAO.daos.PostgreVideosDAO;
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

public class PostgreDAOFactory extends DAOFactory
{
	
	/**
	 * Every getter uses new on each call, so two calls return two distinct objects. Nothing is
	 * cached or shared through the factory, and any state lives inside the returned DAO, which the
	 * caller then owns.
	 */
	public NoticiasDAO getNoticiasDAO()
	{ return new PostgreNoticiasDAO(); }
	
	public VideosDAO getVideosDAO()
	{ return new PostgreVideosDAO(); }
	
	public BoletinesDAO getBoletinesDAO()
	{ return new PostgreBoletinesDAO(); }
	
	public ComboDAO getComboDAO()
	{ return new PostgreComboDAO(); }
	
	public DenunciasDAO getDenunciasDAO()
	{ return new PostgreDenunciasDAO(); }
	
	public SugerenciasDAO getSugerenciasDAO()
	{ return new PostgreSugerenciasDAO(); }
	
	public ContactenosDAO getContactenosDAO()
	{ return new PostgreContactenosDAO(); }
	
	public UsuarioDAO getUsuarioDAO()
	{ return new PostgreUsuarioDAO(); }
	
	public FotosDAO getFotosDAO()
	{ return new PostgreFotosDAO(); }
	
	public BuscadorDAO getBuscadorDAO()
	{ return new PostgreBuscadorDAO(); }
	
	public RegistroCapaDAO getRegistroCapaDAO()
	{ return new PostgreRegistroCapaDAO(); }
	
	public ObrasDAO getObrasDAO()
	{ return new PostgreObrasDAO(); }
	
	public BannersDAO getBannersDAO()
	{ return new PostgreBannersDAO(); }

	/**
	 * The declared return type is TipoVideoDAO, so callers reach only the interface methods, such
	 * as listarTipoVideo, and not any members the Postgre class adds beyond them.
	 */
	public TipoVideoDAO getTipoVideoDAO()
	{ return new PostgreTipoVideoDAO(); }

	public PopupDAO getPopupDAO()
	{ return new PostgrePopupDAO(); }

	
}
