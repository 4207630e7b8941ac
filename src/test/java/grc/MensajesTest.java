/*
 * Drives the public message forms and their admin pages through Servidor, looping over the rows of
 * MODULOS so each module gets the same checks. A visitor posts through enviar, the row code is
 * read back by name, and an administrator lists, opens and deletes the message. The other tests
 * expect HTTP 500 when the database refuses the insert, and the form again with errors when the
 * name or email is invalid.
 */
package grc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Denuncias, sugerencias y contactenos: el mismo recorrido en cada modulo. */
public class MensajesTest {

    // formulario, lista, detalle con su parametro, eliminar, tabla, prefijo de columna
    private static final String[][] MODULOS = {
        {"Denuncia", "listaDenuncias", "detalleDenuncias.do?idDenuncia=", "eliminaDenuncia", "segdenuncias", "SegDen"},
        {"Sugerencia", "listaSugerencias", "detalleSugerencias.do?idSugerencia=", "eliminaSugerencia", "segsugerencias", "SegSug"},
        {"Contacto", "listaContactenos", "detalleContactenos.do?idContacto=", "eliminaContacto", "segcontactenos", "SegCon"},
    };

    /**
     * Every field is fixed except nombre and email, so tests vary only those. The URL is inserta
     * plus the module word, e.g. insertaDenuncia.do.
     */
    private String enviar(Servidor web, String modulo, String nombre, String email) throws Exception {
        return web.post("inserta" + modulo + ".do", "nombre", nombre, "apellido", "Quispe", "email", email,
                "direccion", "Av. Saenz Pena 123", "asunto", "Asunto de " + nombre, "mensaje", "Poca iluminacion en el parque");
    }

    @Test
    public void elPublicoEnviaYElAdministradorLeeYElimina() throws Exception {
        for (String[] m : MODULOS) {
            Servidor web = new Servidor();
            assertTrue(web.get("form" + m[0] + ".jsp").contains("inserta" + m[0] + ".do"));
            String nombre = "Rosa" + System.nanoTime();
            assertTrue(m[0], enviar(web, m[0], nombre, "rosa@correo.pe").contains("Su mensaje ha sido recibido"));
            // Column names are built from the prefix, e.g. SegDen gives srlSegDenCodigo and
            // chrSegDenNombre, the same names the DAO queries use.
            String codigo = Servidor.valor("SELECT \"srl" + m[5] + "Codigo\" FROM " + m[4] + " WHERE \"chr" + m[5] + "Nombre\"='" + nombre + "'");

            Servidor admin = LoginTest.administrador();
            assertTrue(m[0], admin.get(m[1] + ".do").contains(nombre));
            String detalle = admin.get(m[2] + codigo);
            assertTrue(m[0], detalle.contains("Asunto de " + nombre) && detalle.contains("rosa@correo.pe")
                    && detalle.contains("Av. Saenz Pena 123") && detalle.contains("Poca iluminacion en el parque"));
            // Deleting returns the updated list, which must no longer contain the name. This
            // matches eliminar setting the state away from 'A'.
            assertFalse(m[0], admin.get(m[3] + ".do?codigo=" + codigo).contains(nombre));
        }
    }

    @Test
    public void siLaBaseRechazaElMensajeNoAgradece() throws Exception {
        for (String[] m : MODULOS) {
            Servidor web = new Servidor();
            // A 101-character name is expected to be refused by the database. The page must not
            // show the thanks text and the status must be 500.
            String nombre = new String(new char[101]).replace('\0', 'R');
            assertFalse(m[0], enviar(web, m[0], nombre, "rosa@correo.pe").contains("Su mensaje ha sido recibido"));
            assertEquals(m[0], 500, web.estado);
        }
    }

    @Test
    public void sinNombreOConEmailMalFormadoVuelveAlFormulario() throws Exception {
        for (String[] m : MODULOS) {
            Servidor web = new Servidor();
            // An empty name and an email without @ must both be reported on the returned form, and
            // the query by that email confirms no row was stored.
            String pagina = enviar(web, m[0], "", "rosa-correo.pe");
            assertTrue(m[0], pagina.contains("Ingresar el Nombre") && pagina.contains("Ingrese un Email correcto")
                    && pagina.contains("inserta" + m[0] + ".do"));
            assertNull(m[0], Servidor.valor("SELECT 1 FROM " + m[4] + " WHERE \"chr" + m[5] + "Email\"='rosa-correo.pe'"));
        }
    }
}
