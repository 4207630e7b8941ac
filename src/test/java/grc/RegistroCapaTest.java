/*
 * Tests the public training sign-up: a captcha gate, a multipart form with an attached file, and
 * the administrator's list, detail and delete pages. The captcha answer is read from the
 * server-side session rather than from the image. Invalid input is expected to bring the form back
 * with messages, and input the database refuses must answer 500 without the success text.
 */
package grc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegistroCapaTest {

    /**
     * Fetching the image is what the server ties to the captcha text stored under captchatxt, so
     * it must come before enSesion reads that attribute.
     */
    private String captcha(Servidor web) throws Exception {
        assertTrue(web.get("registro.jsp").contains("captchaRegistro.jpg"));
        web.abrir("captchaRegistro.jpg", null, null);
        return (String) web.enSesion("captchatxt");
    }

    /**
     * Uploads nombre.pdf holding the bytes of constancia, for course 2, with every other field
     * fixed.
     */
    private String inscribir(Servidor web, String nombre, String dni, String email, String distrito) throws Exception {
        return web.postArchivos("insertaRegistro.do", "nombre", nombre, "apellido", "Huaman", "dni", dni,
                "telefono", "4291234", "direccion", "Jr. Loreto 45", "distrito", distrito, "provincia", "Callao",
                "comentario", "Turno tarde", "archivo:" + nombre + ".pdf", "constancia".getBytes(),
                "email", email, "celular", "987654321", "curso", "2");
    }

    @Test
    public void elCaptchaDaPasoAlFormulario() throws Exception {
        Servidor web = new Servidor();
        String pagina = web.post("procesaRegistro.do", "captchaText", captcha(web));
        assertTrue(pagina.contains("insertaRegistro.do") && pagina.contains("Bellavista") && pagina.contains("Seguridad vecinal"));
        // A fresh captcha with one extra character must lead back to the captcha form instead of
        // the sign-up form.
        pagina = web.post("procesaRegistro.do", "captchaText", captcha(web) + "x");
        assertTrue(pagina.contains("procesaRegistro.do") && !pagina.contains("insertaRegistro.do"));
    }

    @Test
    public void inscripcionConArchivoSeVeEnLaListaYSeElimina() throws Exception {
        Servidor web = new Servidor();
        String nombre = "Luis" + System.nanoTime();
        String distrito = Servidor.valor("SELECT \"srlSegDisCodigo\" FROM segdistritos WHERE \"chrSegDisNombre\"='La Perla'");
        assertTrue(inscribir(web, nombre, "44556677", "luis@correo.pe", distrito).contains("Su inscripcion ha sido registrada"));
        // The attachment lands under registrocapa with the uploaded name and the same content.
        assertEquals("constancia", Servidor.archivo("registrocapa/" + nombre + ".pdf"));
        String codigo = Servidor.valor("SELECT \"srlSegRegCapCodigo\" FROM segregistrocapa WHERE \"chrSegRegCapNombre\"='" + nombre + "'");

        // A separate Servidor, so the administrator's cookies and session stay apart from the
        // applicant's.
        Servidor admin = LoginTest.administrador();
        String lista = admin.get("listaRegistros.do");
        assertTrue(lista.contains(nombre) && lista.contains("La Perla") && lista.contains("Seguridad vecinal"));
        String detalle = admin.get("detalleRegistros.do?idRegistro=" + codigo);
        assertTrue(detalle.contains("44556677") && detalle.contains("luis@correo.pe") && detalle.contains("Turno tarde")
                && detalle.contains(nombre + ".pdf") && detalle.contains("La Perla"));
        assertFalse(admin.get("eliminaRegistro.do?codigo=" + codigo).contains(nombre));
    }

    @Test
    public void siLaBaseRechazaLaInscripcionNoLaDaPorRegistrada() throws Exception {
        Servidor web = new Servidor();
        // Ninety extra L characters make the name long enough for the database to refuse the
        // insert.
        String nombre = "Luis" + System.nanoTime() + new String(new char[90]).replace('\0', 'L');
        String distrito = Servidor.valor("SELECT \"srlSegDisCodigo\" FROM segdistritos WHERE \"chrSegDisNombre\"='La Perla'");
        assertFalse(inscribir(web, nombre, "44556677", "luis@correo.pe", distrito).contains("Su inscripcion ha sido registrada"));
        assertEquals(500, web.estado);
    }

    @Test
    public void dniNoNumericoEmailMalFormadoOSinDistritoVuelveAlFormulario() throws Exception {
        Servidor web = new Servidor();
        String nombre = "Ana" + System.nanoTime();
        // Three bad fields at once: all three messages must appear on the same returned form, and
        // no row may be stored.
        String pagina = inscribir(web, nombre, "44A56", "ana-correo.pe", "");
        assertTrue(pagina.contains("El dni debe ser solo numerico") && pagina.contains("Ingrese un Email correcto")
                && pagina.contains("Ingresar un distrito") && pagina.contains("insertaRegistro.do"));
        assertNull(Servidor.valor("SELECT 1 FROM segregistrocapa WHERE \"chrSegRegCapNombre\"='" + nombre + "'"));
    }
}
