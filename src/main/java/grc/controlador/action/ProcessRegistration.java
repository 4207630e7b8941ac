/*
 * Checks a registration form's captcha by comparing the text the user typed with the answer kept
 * in the HTTP session under "captchatxt". An exact match forwards to "salidaExitosa", and
 * everything else forwards to "salidaErronea". The stored answer is taken out of the session
 * before comparing, so each answer can be tried once.
 */
package grc.controlador.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;
import org.apache.struts.actions.MappingDispatchAction;

/**
 * <p/>
 * Handles the Submitting of the Registration Form.
 */
public class ProcessRegistration extends MappingDispatchAction {

    /**
     * Comparison is exact and case-sensitive. No session, no stored answer, no typed text or any
     * mismatch all lead to the error forward.
     */
    public ActionForward ProcessRegistration(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
        DynaActionForm regForm = (DynaActionForm) form;
        // Passing false means no new session is created; a request without one cannot have a
        // stored answer.
        final HttpSession session1 = request.getSession(false);
        if (session1 == null) {
            return mapping.findForward("salidaErronea");
        }
        String captcha = (String) session1.getAttribute("captchatxt");
        // Removing the answer before the comparison means a resubmitted or repeated guess always
        // fails until a new captcha is stored.
        session1.removeAttribute("captchatxt");
        String captchaText = regForm.getString("captchaText");

        if (null != captcha && null != captchaText) {
            if (captcha.equals(captchaText)){
                return mapping.findForward("salidaExitosa");
            }else{
                return mapping.findForward("salidaErronea");
            }
        } else {
            return mapping.findForward("salidaErronea");
        }
    }
}
