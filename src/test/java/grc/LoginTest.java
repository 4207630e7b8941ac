/*
 * Login tests plus the shared helpers other test classes use to get an authenticated browser.
 * captcha loads the login page and the captcha image, then takes the expected answer from the
 * server session under key. administrador inserts a new user with a unique login and signs in with
 * that answer. The tests cover login and logout, a new session identifier after login, and the
 * rejection of a wrong captcha or a wrong password.
 */
package grc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LoginTest {

    /** Abre la pagina de ingreso y lee la imagen captcha como lo haria una persona. */
    static String captcha(Servidor web) throws Exception {
        assertTrue(web.get("login.jsp").contains("captcha.jpg"));
        web.abrir("captcha.jpg", null, null);
        assertTrue(web.estado == 200);
        // The answer is read from the session attribute key rather than from the image, after the
        // image request so the value belongs to this session.
        return (String) web.enSesion("key");
    }

    /** Un navegador con el administrador ya dentro, para las pruebas de los otros modulos. */
    static Servidor administrador() throws Exception {
        Servidor web = new Servidor();
        // nanoTime keeps each login unique. Only login and password are inserted, so the state
        // must come from the table's default for the user to pass validarUsuario's 'A' check.
        String login = "admin" + System.nanoTime();
        Servidor.valor("INSERT INTO segusuario(\"chrSegUsuLogin\",\"chrSegUsuClave\") VALUES('" + login + "','clave')");
        String pagina = web.post("login.do", "usuario", login, "password", "clave", "captchaText", captcha(web));
        assertTrue(pagina, pagina.contains("Administracion del portal"));
        return web;
    }

    @Test
    public void ingresaConCaptchaYSale() throws Exception {
        Servidor web = administrador();
        assertNotNull(web.enSesion("USUARIO_LOGEO"));
        String pagina = web.get("logout.do");
        assertTrue(pagina.contains("La sesion ha sido eliminada"));
        assertFalse(web.haySesion());
    }

    @Test
    public void alIngresarLaSesionCambiaDeIdentificador() throws Exception {
        Servidor web = new Servidor();
        String login = "admin" + System.nanoTime();
        Servidor.valor("INSERT INTO segusuario(\"chrSegUsuLogin\",\"chrSegUsuClave\") VALUES('" + login + "','clave')");
        String texto = captcha(web);
        // The cookie taken before login is compared with the one after, so the test fails if login
        // keeps the same session identifier.
        String antes = web.cookie("JSESSIONID");
        assertTrue(web.post("login.do", "usuario", login, "password", "clave", "captchaText", texto).contains("Administracion del portal"));
        assertNotEquals(antes, web.cookie("JSESSIONID"));
        assertTrue(web.haySesion());
    }

    @Test
    public void captchaErradoOUsuarioDesconocidoVuelvenAlIngreso() throws Exception {
        Servidor web = new Servidor();
        String login = "admin" + System.nanoTime();
        Servidor.valor("INSERT INTO segusuario(\"chrSegUsuLogin\",\"chrSegUsuClave\") VALUES('" + login + "','clave')");
        // Appending x spoils the captcha while the credentials are right. The second attempt pairs
        // a fresh captcha with a wrong password, and neither attempt may leave a session.
        String pagina = web.post("login.do", "usuario", login, "password", "clave", "captchaText", captcha(web) + "x");
        assertTrue(pagina.contains("Texto de la imagen"));
        assertFalse(web.haySesion());

        pagina = web.post("login.do", "usuario", login, "password", "otra", "captchaText", captcha(web));
        assertTrue(pagina.contains("Usuario no existe"));
        assertFalse(web.haySesion());
    }
}
