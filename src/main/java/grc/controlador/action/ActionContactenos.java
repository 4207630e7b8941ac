/*
 * Handles contact messages: showing one, listing all, inserting a validated new one and deleting
 * by code. Each action gets a ContactenosDAO from the POSTGRE factory per request and forwards by
 * name. elimina ends by calling lista, so the refreshed list is shown. inserta checks its fields
 * first, returns the error forward with per-field messages in the request, and touches the
 * database only when every check passes.
 */
package grc.controlador.action;

import grc.model.patronDAO.factorias.DAOFactory;
import grc.model.patronDAO.interfaces.ContactenosDAO;
import grc.recursos.beans.BeanContactenos;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;
import org.apache.struts.actions.MappingDispatchAction;

public class ActionContactenos
    extends MappingDispatchAction {

  // Detalle contactenos ------------------------------------------------------------------------------------------------------------
  public ActionForward detalleContactenos(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                   HttpServletResponse response) throws Exception {
    DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
    ContactenosDAO dao = bd.getContactenosDAO();
    try {
       // The id comes from the idContacto parameter. A missing or non-numeric value fails in
       // parseInt and is printed and rethrown.
       String codigo = request.getParameter("idContacto");
                 BeanContactenos detalle = dao.detalleContactenos(Integer.
                     parseInt(codigo));
                 // Both the whole bean and each of its fields are set as separate attributes, so
                 // the contactenos view can read either.
                 request.setAttribute("contactenos",detalle);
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
    return mapping.findForward("contactenos");
  }
  //FIN DETALLE CONTACTENOS

 public ActionForward lista(ActionMapping mapping, ActionForm form,
                                    HttpServletRequest request,
                                    HttpServletResponse response) throws Exception {
          // Loads all stored messages into the request under "contactenos". In detalleContactenos
          // the same attribute name holds a single bean.
          DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
          ContactenosDAO dao = bd.getContactenosDAO();
          try {
            ArrayList<BeanContactenos> lista =  dao.listarTodos();
            request.setAttribute("contactenos",lista);
          } catch (Exception e) {
            System.out.println(e);
            throw e;
          }
          return mapping.findForward("salidaLista");
        }

        /**
         * Validates before writing: nombre, apellido and mensaje must be non-empty and email must
         * pass fnc.isEmail. direccion and asunto are not checked.
         */
        public ActionForward inserta(ActionMapping mapping, ActionForm form,
                                     HttpServletRequest request,
                                     HttpServletResponse response) throws
            Exception {
          DynaActionForm formContactenos = (DynaActionForm) form;
          String nombre = formContactenos.getString("nombre");
          String apellido = formContactenos.getString("apellido");
          String email = formContactenos.getString("email");
          String direccion = formContactenos.getString("direccion");
          String asunto = formContactenos.getString("asunto");
          String mensaje = formContactenos.getString("mensaje");
          Functions fnc = new Functions();
          Boolean bln = true;

          // Every check runs even after one fails, so all failing fields get their message at
          // once. For example, an empty nombre and a bad email set both msgNombre and msgEmail,
          // and bln ends false.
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
          // On failure the error forward is returned before any DAO is created, so nothing is
          // stored.
          if (!bln) {
            return mapping.findForward("error");
          }
          else {
            DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
            ContactenosDAO dao = bd.getContactenosDAO();
            try {
              BeanContactenos bean = new BeanContactenos();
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
            // Success forwards to salida, not to the list.
            return mapping.findForward("salida");
          }
        }

        public ActionForward elimina(ActionMapping mapping, ActionForm form,
                                     HttpServletRequest request,
                                     HttpServletResponse response) throws
            Exception {
          DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
          ContactenosDAO dao = bd.getContactenosDAO();
          // Here codigo is a plain request parameter, unlike idContacto in detalleContactenos.
          String codigo = request.getParameter("codigo");
          try {
            dao.eliminar(Integer.parseInt(codigo));
          }
          catch (Exception e) {
            System.out.println(e);
            throw e;
          }
          // Chaining into lista reloads all messages, so the salidaLista view reflects the
          // deletion.
          return lista(mapping, form, request, response);
        }

}
