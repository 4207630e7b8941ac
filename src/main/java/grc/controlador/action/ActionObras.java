/*
 * Struts dispatch actions for the works pages. listaPortalResumen puts the portal list in the
 * request as "obras" for the "salidaLista" view. detalleObra loads one record by the idObra
 * parameter and copies its fields into separate request attributes for the "obra" view. Each
 * method gets a new ObrasDAO from the Postgre factory, prints any exception to standard output and
 * rethrows it, so no forward is returned on failure.
 */
package grc.controlador.action;

import grc.model.patronDAO.factorias.DAOFactory;
import grc.model.patronDAO.interfaces.ObrasDAO;
import grc.recursos.beans.BeanObras;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.MappingDispatchAction;

public class ActionObras extends MappingDispatchAction {

	public ActionForward listaPortalResumen(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		ObrasDAO dao = bd.getObrasDAO();
		try {
			ArrayList<BeanObras> lista = dao.listaPortal();
			request.setAttribute("obras", lista);
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		return mapping.findForward("salidaLista");
	}
	
	public ActionForward detalleObra(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		ObrasDAO dao = bd.getObrasDAO();
		try {
			// A missing idObra gives null, and Integer.parseInt then throws NumberFormatException,
			// which the catch prints and rethrows; "12" becomes 12.
			String codigo = request.getParameter("idObra");
			BeanObras detalle = dao.detalleObra(Integer.parseInt(codigo));
			// Each field gets its own attribute, so the view reads "titulo" or "foto3" directly
			// instead of going through the bean.
			request.setAttribute("codigo", detalle.getCodigo());
			request.setAttribute("fecha", detalle.getFecha());
			request.setAttribute("titulo", detalle.getTitulo());
			request.setAttribute("contenido", detalle.getContenido());
			request.setAttribute("link", detalle.getLink());
			request.setAttribute("foto1", detalle.getFoto1());
			request.setAttribute("foto2", detalle.getFoto2());
			request.setAttribute("foto3", detalle.getFoto3());
			request.setAttribute("foto4", detalle.getFoto4());
			request.setAttribute("foto5", detalle.getFoto5());
			request.setAttribute("descripcion", detalle.getDescripcion());
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		return mapping.findForward("obra");
	}
}
