/*
 * Runs a keyword search: busca reads "clave" from a DynaActionForm, asks the BuscadorDAO for
 * matching beans and forwards to salidaBusca.
 */
package grc.controlador.action;

import grc.model.patronDAO.factorias.DAOFactory;
import grc.model.patronDAO.interfaces.BuscadorDAO;
import grc.recursos.beans.BeanBuscador;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;
import org.apache.struts.actions.MappingDispatchAction;

public class ActionBuscador extends MappingDispatchAction {
  public ActionForward busca(ActionMapping mapping,
                             ActionForm form, HttpServletRequest request,
                             HttpServletResponse response) throws Exception {
    DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
    BuscadorDAO dao = bd.getBuscadorDAO();
    DynaActionForm formBuscador = (DynaActionForm) form;

  // clave is passed to the DAO unchanged, with no trimming and no empty check.
  String clave = formBuscador.getString("clave");
    try {
      ArrayList<BeanBuscador> lista = dao.obtenerBusqueda(clave);
      // Results go into the session, not the request, so they stay available on later requests
      // until the next search replaces them or the session ends. getSession creates a session if
      // none exists.
      HttpSession sesionListResul = request.getSession();
       sesionListResul.setAttribute("resultados", lista);
    } catch (Exception e) {
      System.out.println(e);
      throw e;
    }
    return mapping.findForward("salidaBusca");
  }

}
