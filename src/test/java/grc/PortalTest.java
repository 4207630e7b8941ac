/*
 * Seeds obras, banners, pop-up notices and search entries straight into the database with
 * Servidor.valor, then reads the public pages with a fresh Servidor that has no login. Each
 * listing test first marks every existing row of its table inactive, so only the seeded rows
 * count. It gives each seeded row a numbered marker and a later date the higher the number, and
 * uses mostradas to learn how many of the newest rows the page shows. That count is the page's
 * limit; for example, 25 of 26 obras.
 */
package grc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Obras, banners, avisos y buscador: filas cargadas por SQL, leidas desde las paginas del portal. */
public class PortalTest {

    /** Cuantas de las marcas 0..n-1 muestra la pagina: deben ser las mas nuevas, de la mas nueva a la mas antigua. */
    private int mostradas(String pagina, String antes, String despues, int n) {
        // Walks from marker n-1 downward and stops at the first one the page lacks. Each marker
        // found must sit later in the text than the one before it.
        int visto = 0, posicion = -1;
        for (int g = n - 1; g >= 0; g--) {
            // The text after the number keeps prefixes apart: Obra-1-fin does not occur inside
            // Obra-12-fin.
            int aqui = pagina.indexOf(antes + g + despues);
            if (aqui < 0) {
                break;
            }
            assertTrue("orden", aqui > posicion);
            posicion = aqui;
            visto++;
        }
        // Every marker below the stop must be absent too, so the shown markers form one unbroken
        // newest block. Example: with n=26 and markers 25 down to 1 on the page, visto is 25 and
        // marker 0 is checked missing.
        for (int g = n - 1 - visto; g >= 0; g--) {
            assertFalse(pagina.contains(antes + g + despues));
        }
        return visto;
    }

    @Test
    public void obrasActivasDeLaMasNuevaConSuDetalle() throws Exception {
        Servidor.valor("UPDATE segobras SET \"ChrSegObrEstado\"='I'");
        Servidor.valor("INSERT INTO segobras(\"dateSegObrFecha\",\"chrSegObrTitulo\",\"txtSegObrContenido\",\"ChrSegObrLink\","
                + "\"ChrSegObrFoto1\",\"ChrSegObrEstado\",\"chrSegObrDescripcion\") SELECT current_date + g, 'Obra-'||g||'-fin',"
                + " 'Pistas y veredas '||g, 'http://obras.example/'||g, 'obra'||g||'.jpg', 'A', 'Resumen '||g FROM generate_series(0,25) g");
        // This row is inactive but has the latest date, so it would head the list if the page did
        // not filter on estado.
        Servidor.valor("INSERT INTO segobras(\"dateSegObrFecha\",\"chrSegObrTitulo\",\"ChrSegObrEstado\") VALUES (current_date + 99, 'Obra inactiva', 'I')");
        Servidor web = new Servidor();
        String pagina = web.get("listaObras.do");
        assertEquals(25, mostradas(pagina, "Obra-", "-fin", 26));
        assertFalse(pagina.contains("Obra inactiva"));

        String codigo = Servidor.valor("SELECT \"srlSegObrId\" FROM segobras WHERE \"chrSegObrTitulo\"='Obra-7-fin'");
        String detalle = web.get("detalleObra.do?idObra=" + codigo);
        assertTrue(detalle.contains("Obra-7-fin") && detalle.contains("Pistas y veredas 7") && detalle.contains("Resumen 7")
                && detalle.contains("obra7.jpg") && detalle.contains("http://obras.example/7"));
    }

    @Test
    public void bannersYAvisosActivosDelMasNuevoHastaSuLimite() throws Exception {
        Servidor.valor("UPDATE segbanners SET \"chrSegBanEstado\"='I'");
        Servidor.valor("INSERT INTO segbanners(\"chrSegBanImagen\",\"chrSegBanUrl\",\"datSegBanFecha\",\"chrSegBanEstado\")"
                + " SELECT 'banner'||g||'.jpg', 'http://banner.example/'||g, now() + g * interval '1 minute', 'A' FROM generate_series(0,12) g");
        Servidor.valor("INSERT INTO segbanners(\"chrSegBanImagen\",\"datSegBanFecha\",\"chrSegBanEstado\") VALUES ('inactivo.jpg', now() + interval '1 day', 'I')");
        Servidor.valor("UPDATE segpopup SET \"chrSegPopEstado\"='I'");
        Servidor.valor("INSERT INTO segpopup(\"chrSegPopTitulo\",\"chrSegPopImagen\",\"chrSegPopUrl\",\"datSegPopFecha\",\"chrSegPopEstado\")"
                + " SELECT 'Aviso '||g||'.', 'aviso'||g||'.jpg', 'http://aviso.example/'||g, now() + g * interval '1 minute', 'A' FROM generate_series(0,9) g");
        Servidor.valor("INSERT INTO segpopup(\"chrSegPopTitulo\",\"datSegPopFecha\",\"chrSegPopEstado\") VALUES ('Aviso inactivo', now() + interval '1 day', 'I')");

        Servidor web = new Servidor();
        String pagina = web.get("listaBanners.do");
        // 13 active banners a minute apart, of which the page must show the newest 12.
        assertEquals(12, mostradas(pagina, "banner", ".jpg", 13));
        assertFalse(pagina.contains("inactivo.jpg"));
        pagina = web.get("listaPopup.do");
        // Ten active notices: listaPopup shows the newest 4, and listaPopupTodos shows 9.
        assertEquals(4, mostradas(pagina, "Aviso ", ".", 10));
        assertFalse(pagina.contains("Aviso inactivo"));
        pagina = web.get("listaPopupTodos.do");
        assertEquals(9, mostradas(pagina, "Aviso ", ".", 10));
        assertFalse(pagina.contains("Aviso inactivo"));
    }

    @Test
    public void elBuscadorEncuentraPorPalabraClave() throws Exception {
        // Unique token in both keyword lists; searching for comisaria must return only the first
        // row, with its comment and link.
        String marca = "m" + System.nanoTime();
        Servidor.valor("INSERT INTO segbuscador(\"chrSegBusTitulo\",\"chrSegBusPalabraClave\",\"chrSegBusEnlace\",\"chrSegBusComentario\") VALUES"
                + " ('Comisarias del Callao', 'comisaria policia " + marca + "', 'listaObras.do', 'Direcciones y telefonos'),"
                + " ('Serenazgo', 'serenazgo patrullaje " + marca + "', 'listaNoticiaResumen.do', 'Centrales')");
        Servidor web = new Servidor();
        assertTrue(web.get("index.jsp").contains("buscar.do"));
        String pagina = web.post("buscar.do", "clave", "comisaria");
        assertTrue(pagina.contains("Comisarias del Callao") && pagina.contains("Direcciones y telefonos") && pagina.contains("listaObras.do"));
        assertFalse(pagina.contains("Serenazgo"));
    }
}
