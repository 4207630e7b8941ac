/*
 * Logs users in and out of a Struts application and keeps the authenticated user in the HTTP
 * session. login checks the credentials through a PostgreSQL UsuarioDAO and a captcha value held
 * in the session under "key". Only when both checks pass does it replace the session with a new
 * one that carries the user bean as "USUARIO_LOGEO".
 */
package grc.controlador.action;

import grc.model.patronDAO.factorias.DAOFactory;
import grc.model.patronDAO.interfaces.UsuarioDAO;
import grc.recursos.beans.BeanUsuario;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;
import org.apache.struts.actions.MappingDispatchAction;

public class ActionLogin extends MappingDispatchAction {
      

    public ActionForward logout(ActionMapping mapping,
                               ActionForm form, 
                               HttpServletRequest request,
                               HttpServletResponse response) throws Exception {

     // getSession() creates a session if none exists, so invalidate always has a session to end.
     HttpSession mysession=request.getSession();
     mysession.invalidate();
     request.setAttribute("MENSAJE","La sesion ha sido eliminada");
     return mapping.findForward("salidaDeSesion");
   }
    
    
    public ActionForward login(ActionMapping mapping,
                               ActionForm form, 
                               HttpServletRequest request,
                               HttpServletResponse response) throws Exception { 
    
     DynaActionForm formulario = (DynaActionForm) form;
        String usuario =formulario.getString("usuario");
        String password =formulario.getString("password");
    
        DAOFactory factoria = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
        UsuarioDAO daoUsuario = factoria.getUsuarioDAO();
        // The credential lookup runs before the captcha is checked, so the database is queried on
        // every attempt. A null result means no matching user.
        BeanUsuario bean = daoUsuario.validarUsuario(usuario, password);
    
        HttpSession session1 = request.getSession(false);
        String captcha = (String)session1.getAttribute("key");        
        // The expected captcha is removed at once, so each generated value serves a single attempt
        // whether or not it matches.
        session1.removeAttribute("key");
        String captchaText = formulario.getString("captchaText");
  
        if(captcha == null || captchaText == null){
            return mapping.findForward("salidaErronea");

        } else {
            if(!captcha.equals(captchaText)) {
                return mapping.findForward("salidaErronea");

            } else {
                if (bean==null) {  request.setAttribute("MENSAJE", "Usuario no existe");
                 return mapping.findForward("salidaErronea");

                } else {
                    // Discarding the pre-login session and creating a new one gives the user a new
                    // session id and drops anything stored before login.
                    session1.invalidate();
                    HttpSession mysession=request.getSession();
                    mysession.setAttribute("USUARIO_LOGEO",bean);
                    return mapping.findForward("salidaExitosa");
                }
            }
        }        
    }     

}
