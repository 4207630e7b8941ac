/*
 * Handles complaint reports in the same way as contact messages: detail by id, full list,
 * validated insert and delete by code. Each action gets a DenunciasDAO from the POSTGRE factory
 * per request and forwards by name. The insert validates the form fields first and stores the
 * report only when all checks pass. Deleting chains into lista, so the response is the refreshed
 * list.
 */
package grc.controlador.action;

import grc.model.patronDAO.factorias.DAOFactory;
import grc.model.patronDAO.interfaces.DenunciasDAO;
import grc.recursos.beans.BeanDenuncias;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;
import org.apache.struts.actions.MappingDispatchAction;

public class ActionDenuncias
    extends MappingDispatchAction {

  public ActionForward detalleDenuncias(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                       HttpServletResponse response) throws Exception {
    DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
    DenunciasDAO dao = bd.getDenunciasDAO();
    try {
       // The id is read from idDenuncia. A missing or non-numeric value throws
       // NumberFormatException, which is printed and rethrown.
       String codigo = request.getParameter("idDenuncia");
                 BeanDenuncias detalle = dao.detalleDenuncia(Integer.
                     parseInt(codigo));
                 // The bean goes under "denuncias" and each of its fields under its own attribute
                 // name, so the denuncias view can use either.
                 request.setAttribute("denuncias",detalle);
                 request.setAttribute("codigo", detalle.getCodigo());
            request.setAttribute("nombre", detalle.getNombre());
            request.setAttribute("apellido", detalle.getApellido());
            request.setAttribute("email", detalle.getEmail());
            request.setAttribute("direccion", detalle.getDireccion());
            request.setAttribute("asunto", detalle.getAsunto());
            request.setAttribute("mensaje", detalle.getMensaje());

    } catch (Exception e) {
      System.out.println(e);
      throw e;
    }
    return mapping.findForward("denuncias");
  }
  //FIN DETALLE DENUNCIAS

 public ActionForward lista(ActionMapping mapping, ActionForm form,
                                    HttpServletRequest request,
                                    HttpServletResponse response) throws Exception {
          // Lists all reports under "denuncias", the same attribute name that detalleDenuncias
          // uses for a single bean.
          DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
          DenunciasDAO dao = bd.getDenunciasDAO();
          try {
            ArrayList<BeanDenuncias> lista =  dao.listarTodos();
            request.setAttribute("denuncias",lista);
          } catch (Exception e) {
            System.out.println(e);
            throw e;
          }
          return mapping.findForward("salidaLista");
        }

        /**
         * Required fields are nombre, apellido and mensaje, which must not be empty, and email,
         * which must pass fnc.isEmail. direccion and asunto are stored without checks.
         */
        public ActionForward inserta(ActionMapping mapping, ActionForm form,
                                     HttpServletRequest request,
                                     HttpServletResponse response) throws
            Exception {
          DynaActionForm formDenuncias = (DynaActionForm) form;
          String nombre = formDenuncias.getString("nombre");
          String apellido = formDenuncias.getString("apellido");
          String email = formDenuncias.getString("email");
          String direccion = formDenuncias.getString("direccion");
          String asunto = formDenuncias.getString("asunto");
          String mensaje = formDenuncias.getString("mensaje");
          Functions fnc = new Functions();
          Boolean bln = true;

          // The checks do not stop at the first failure. For example, an empty apellido and an
          // empty mensaje set both msgApellido and msgMensaje before the error forward.
          if (nombre.equals("")) {
            request.setAttribute("msgNombre", "Ingresar el Nombre");
            bln = false;
          }
          if (apellido.equals("")) {
            request.setAttribute("msgApellido", "Ingresar el Apellido");
            bln = false;
          }
          if (!fnc.isEmail(email)) {
            request.setAttribute("msgEmail", "Ingrese un Email correcto");
            bln = false;
          }
          if (mensaje.equals("")) {
            request.setAttribute("msgMensaje", "Ingresar el Mensaje");
            bln = false;
          }
          // Any failed check returns the error forward before a DAO is obtained, so the database
          // is untouched.
          if (!bln) {
            return mapping.findForward("error");
          }
          else {
            DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
            DenunciasDAO dao = bd.getDenunciasDAO();
            try {
              BeanDenuncias bean = new BeanDenuncias();
              bean.setNombre(nombre);
              bean.setApellido(apellido);
              bean.setEmail(email);
              bean.setDireccion(direccion);
              bean.setAsunto(asunto);
              bean.setMensaje(mensaje);

              dao.insertar(bean);
            }
            catch (Exception e) {
              System.out.println(e);
              throw e;
            }
            // A stored report forwards to salida rather than back to the list.
            return mapping.findForward("salida");
          }
        }

        public ActionForward elimina(ActionMapping mapping, ActionForm form,
                                     HttpServletRequest request,
                                     HttpServletResponse response) throws
            Exception {
          DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
          DenunciasDAO dao = bd.getDenunciasDAO();
          // The code to delete is read from the codigo request parameter and parsed with
          // Integer.parseInt.
          String codigo = request.getParameter("codigo");
          try {
            dao.eliminar(Integer.parseInt(codigo));
          }
          catch (Exception e) {
            System.out.println(e);
            throw e;
          }
          // Calling lista reloads the reports, so salidaLista shows the list without the deleted
          // one.
          return lista(mapping, form, request, response);
        }

}
