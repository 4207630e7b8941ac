/*
 * Two Struts dispatch methods that differ only in the PopupDAO query they run, listarPortal or
 * listarPortalTodos. Both store the result as the "popups" request attribute and forward to
 * "salidaLista", so one view renders either list.
 */
package grc.controlador.action;

import grc.model.patronDAO.factorias.DAOFactory;
import grc.model.patronDAO.interfaces.PopupDAO;
import grc.recursos.beans.BeanPopup;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.MappingDispatchAction;

public class ActionPopup extends MappingDispatchAction {

	public ActionForward listarPortal(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		PopupDAO dao = bd.getPopupDAO();
		try {
			ArrayList<BeanPopup> lista = dao.listarPortal();
			request.setAttribute("popups", lista);
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		return mapping.findForward("salidaLista");
	}
	
	/**
	 * The attribute name and the forward are the same as in listarPortal, so the view cannot tell
	 * which of the two queries filled "popups".
	 */
	public ActionForward listarPortalTodos(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		PopupDAO dao = bd.getPopupDAO();
		try {
			ArrayList<BeanPopup> lista = dao.listarPortalTodos();
			request.setAttribute("popups", lista);
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		return mapping.findForward("salidaLista");
	}
}
