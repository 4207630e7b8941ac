/*
 * End-to-end tests of the bulletin pages on a live server, driven through Servidor with a fresh
 * administrator from LoginTest. The first test creates a bulletin with an uploaded file and checks
 * the stored file and which listing page shows it for its type. It then changes the type, confirms
 * that an empty upload keeps the old file name, and deletes the bulletin. The second test checks
 * that a date the database refuses gives HTTP 500 and neither adds a row nor changes the stored
 * date.
 */
package grc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BoletinesTest {

    @Test
    public void creaConArchivoEditaYEliminaPorTipo() throws Exception {
        Servidor web = LoginTest.administrador();
        // nanoTime makes the title and file name unique per run, so the lookup by title finds only
        // this bulletin even when earlier runs left rows behind.
        String titulo = "Boletin " + System.nanoTime();
        String archivo = "boletin" + System.nanoTime() + ".pdf";
        assertTrue(web.postArchivos("insertaBoletin.do", "titulo", titulo, "fecha", "2099-12-30", "tipo", "102",
                "archivo:" + archivo, "contenido del boletin".getBytes()).contains(titulo));
        String codigo = Servidor.valor("SELECT \"srlSegBolCodigo\" FROM segboletin WHERE \"chrSegBolTitulo\"='" + titulo + "'");
        assertEquals("contenido del boletin", Servidor.archivo("boletines/" + archivo));
        // With type 102 the bulletin must appear on boletines2.do and not on boletines3.do. After
        // the update to type 103 below, the two pages swap.
        assertTrue(web.get("boletines2.do").contains(titulo));
        assertFalse(web.get("boletines3.do").contains(titulo));

        // The edit form must preselect the saved type, so the option for 102 carries selected.
        assertTrue(web.get("buscaBoletin.do?codigo=" + codigo).contains("<option value=\"102\" selected=\"selected\">"));
        web.postArchivos("actualizaBoletin.do", "codigo", codigo, "titulo", titulo, "fecha", "2099-12-31", "tipo", "103",
                "archivo:" + archivo, "contenido del boletin".getBytes());
        assertTrue(web.get("boletines3.do").contains(titulo));
        assertFalse(web.get("boletines2.do").contains(titulo));
        // An update with an empty file part must keep the earlier file name in chrSegBolArchivo
        // rather than blank it.
        web.postArchivos("actualizaBoletin.do", "codigo", codigo, "titulo", titulo, "fecha", "2099-12-31", "tipo", "103",
                "archivo:", new byte[0]);
        assertEquals(archivo, Servidor.valor("SELECT \"chrSegBolArchivo\" FROM segboletin WHERE \"srlSegBolCodigo\"=" + codigo));

        // After deletion the bulletin must be gone both from the full list and from its type page.
        web.get("eliminaBoletin.do?codigo=" + codigo);
        assertFalse(web.get("boletinesTodos.do").contains(titulo));
        assertFalse(web.get("boletines3.do").contains(titulo));
    }

    @Test
    public void siLaBaseRechazaElBoletinNoSeMuestraComoGrabado() throws Exception {
        Servidor web = LoginTest.administrador();
        String titulo = "Boletin " + System.nanoTime();
        // A free-text date is sent to force a database error. The test expects status 500 and no
        // row with this title, so the failed insert must not be reported as saved.
        web.postArchivos("insertaBoletin.do", "titulo", titulo, "fecha", "30 de diciembre", "tipo", "102", "archivo:", new byte[0]);
        assertEquals(500, web.estado);
        assertNull(Servidor.valor("SELECT 1 FROM segboletin WHERE \"chrSegBolTitulo\"='" + titulo + "'"));

        web.postArchivos("insertaBoletin.do", "titulo", titulo, "fecha", "2099-12-30", "tipo", "102", "archivo:", new byte[0]);
        String codigo = Servidor.valor("SELECT \"srlSegBolCodigo\" FROM segboletin WHERE \"chrSegBolTitulo\"='" + titulo + "'");
        // The same bad date on update must also fail with 500 and leave the stored date at the
        // value from the earlier insert.
        web.postArchivos("actualizaBoletin.do", "codigo", codigo, "titulo", titulo, "fecha", "30 de diciembre", "tipo", "102",
                "archivo:", new byte[0]);
        assertEquals(500, web.estado);
        assertEquals("2099-12-30", Servidor.valor("SELECT \"chrSegBolFecha\" FROM segboletin WHERE \"srlSegBolCodigo\"=" + codigo));
    }
}
