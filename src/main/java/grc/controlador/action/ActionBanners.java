/*
 * Serves the portal's banner list: one action gets a BannersDAO from the factory selected by the
 * POSTGRE constant, stores the beans it returns in the request under "banners" and forwards to
 * salidaLista.
 */
package grc.controlador.action;

import grc.model.patronDAO.factorias.DAOFactory;
import grc.model.patronDAO.interfaces.BannersDAO;
import grc.recursos.beans.BeanBanners;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.MappingDispatchAction;

public class ActionBanners extends MappingDispatchAction {
/**
 * Struts picks this method through the mapping's parameter. A DAO failure is printed and rethrown,
 * so the forward is reached only on success.
 */
public ActionForward listaScrool(ActionMapping mapping, ActionForm form,
                                     HttpServletRequest request,
                                     HttpServletResponse response) throws
    Exception {
    DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
    BannersDAO dao = bd.getBannersDAO();
    try {
      ArrayList<BeanBanners> lista =  dao.listarPortal();
      request.setAttribute("banners",lista);
    } catch (Exception e) {
      System.out.println(e);
      throw e;
    }
    return mapping.findForward("salidaLista");
  }

}
