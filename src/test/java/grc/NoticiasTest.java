/*
 * Drives the news administration over HTTP as an administrator. Each test posts the multipart news
 * form through enviar, then checks the segnoticias row with Servidor.valor, the uploaded image
 * under Servidor.CONTENIDOS, and the list, detail, edit and delete pages. Titles and file names
 * carry System.nanoTime(), so a lookup by title finds only the row that test made. Rejected input
 * is expected in two forms: a validation error brings the form back with a message, while a date
 * or file the server cannot store answers 500 and leaves no row or file behind.
 */
package grc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class NoticiasTest {

    /**
     * Empty content for each unused photo slot, so the part is still sent but carries no file.
     */
    private final byte[] vacio = new byte[0];

    /**
     * Inserts a news item with a valid future date and only foto1 filled, and returns the page the
     * server answers with.
     */
    private String crear(Servidor web, String titulo, String foto) throws Exception {
        return enviar(web, "insertaNoticia", "", titulo, "2099-12-30", foto, "");
    }

    /**
     * codigo is empty on insert and holds the row id on update. foto2 gets content only when a
     * file name is given, and foto3 to foto5 always go empty.
     */
    private String enviar(Servidor web, String accion, String codigo, String titulo, String fecha, String foto, String foto2)
            throws Exception {
        return web.postArchivos(accion + ".do", "codigo", codigo, "titulo", titulo, "fecha", fecha,
                "descripcion", "Resumen de " + titulo, "contenido", "Texto completo", "fuente", "Municipalidad",
                "link", "http://enlace.example/nota", "foto1:" + foto, "imagen".getBytes(),
                "foto2:" + foto2, foto2.isEmpty() ? vacio : "imagen".getBytes(), "foto3:", vacio, "foto4:", vacio, "foto5:", vacio);
    }

    @Test
    public void creaEditaYEliminaDesdeSusPaginas() throws Exception {
        Servidor web = LoginTest.administrador();
        String titulo = "Operativo " + System.nanoTime();
        String foto = "nota" + System.nanoTime() + ".jpg";
        assertTrue(crear(web, titulo, foto).contains(titulo));
        // The title is unique, so this yields the id of the row just inserted.
        String codigo = Servidor.valor("SELECT \"srlSegNotId\" FROM segnoticias WHERE \"chrSegNotTitulo\"='" + titulo + "'");
        assertEquals(foto, Servidor.valor("SELECT \"ChrSegNotFoto1\" FROM segnoticias WHERE \"srlSegNotId\"=" + codigo));
        // The upload is stored under the name the client sent; for example, nota123.jpg ends up at
        // coverflow/imgcover/nota123.jpg.
        assertTrue(new File(Servidor.CONTENIDOS + "coverflow/imgcover/" + foto).isFile());

        assertTrue(web.get("listaNoticiaResumen.do").contains("detalleNoticia.do?idNoticia=" + codigo));
        String detalle = web.get("detalleNoticia.do?idNoticia=" + codigo);
        assertTrue(detalle.contains(titulo) && detalle.contains("Texto completo") && detalle.contains("Municipalidad"));

        String formulario = web.get("buscaNoticia.do?codigo=" + codigo);
        assertTrue(formulario.contains("actualizaNoticia.do") && formulario.contains("value=\"" + titulo + "\""));
        // Resends the same foto1 with fuente and link blank; only the stored title is checked
        // afterwards.
        web.postArchivos("actualizaNoticia.do", "codigo", codigo, "titulo", titulo + " editado", "fecha", "2099-12-30",
                "descripcion", "Otro resumen", "contenido", "Texto nuevo", "fuente", "", "link", "",
                "foto1:" + foto, "imagen".getBytes(), "foto2:", vacio, "foto3:", vacio, "foto4:", vacio, "foto5:", vacio);
        assertEquals(titulo + " editado", Servidor.valor("SELECT \"chrSegNotTitulo\" FROM segnoticias WHERE \"srlSegNotId\"=" + codigo));

        // The page answered after deleting must no longer show the title, and neither may the
        // summary list.
        assertFalse(web.get("eliminaNoticia.do?codigo=" + codigo).contains(titulo));
        assertFalse(web.get("listaNoticiaResumen.do").contains(titulo));
    }

    @Test
    public void sinTituloOConFechaMalFormadaVuelveAlFormulario() throws Exception {
        Servidor web = LoginTest.administrador();
        // An empty title must bring back the form, and no row with an empty title may exist.
        String pagina = crear(web, "", "nota.jpg");
        assertTrue(pagina.contains("Titulo de la Noticia") && pagina.contains("insertaNoticia.do"));
        assertNull(Servidor.valor("SELECT 1 FROM segnoticias WHERE \"chrSegNotTitulo\"=''"));

        String titulo = "Fecha errada " + System.nanoTime();
        // Day-first date instead of yyyy-MM-dd: the form returns with the format message and keeps
        // the typed title.
        pagina = web.postArchivos("insertaNoticia.do", "titulo", titulo, "fecha", "30/12/2099",
                "descripcion", "d", "contenido", "c", "fuente", "", "link", "", "foto1:nota.jpg", "x".getBytes(),
                "foto2:", vacio, "foto3:", vacio, "foto4:", vacio, "foto5:", vacio);
        assertTrue(pagina.contains("Formato de Fecha incorrecto") && pagina.contains(titulo));
        assertNull(Servidor.valor("SELECT 1 FROM segnoticias WHERE \"chrSegNotTitulo\"='" + titulo + "'"));
    }

    @Test
    public void fechaQueLaBaseRechazaOArchivoQueNoEsImagenNoSeGraban() throws Exception {
        Servidor web = LoginTest.administrador();
        String titulo = "Fecha imposible " + System.nanoTime();
        // 2099-02-30 has the right shape but names no real day; the server must answer 500 and
        // store nothing.
        enviar(web, "insertaNoticia", "", titulo, "2099-02-30", "nota.jpg", "");
        assertEquals(500, web.estado);
        assertNull(Servidor.valor("SELECT 1 FROM segnoticias WHERE \"chrSegNotTitulo\"='" + titulo + "'"));

        // Reuses the title because the previous insert stored no row. An .html file in the image
        // slot must give 500 with neither file nor row written.
        String pagina = "pagina" + System.nanoTime() + ".html";
        crear(web, titulo, pagina);
        assertEquals(500, web.estado);
        assertFalse(new File(Servidor.CONTENIDOS + "coverflow/imgcover/" + pagina).exists());
        assertNull(Servidor.valor("SELECT 1 FROM segnoticias WHERE \"chrSegNotTitulo\"='" + titulo + "'"));
    }

    @Test
    public void editarConservaLasOtrasFotosYNoGrabaUnaFechaImposible() throws Exception {
        Servidor web = LoginTest.administrador();
        String titulo = "Ronda " + System.nanoTime();
        String segunda = "segunda" + System.nanoTime() + ".jpg";
        // Inserts with a second photo named segunda…; the update below sends foto2 empty, and that
        // stored name must survive it.
        enviar(web, "insertaNoticia", "", titulo, "2099-12-30", "ronda.jpg", segunda);
        String codigo = Servidor.valor("SELECT \"srlSegNotId\" FROM segnoticias WHERE \"chrSegNotTitulo\"='" + titulo + "'");
        enviar(web, "actualizaNoticia", codigo, titulo + " editada", "2099-12-30", "ronda.jpg", "");
        assertEquals(segunda, Servidor.valor("SELECT \"ChrSegNotFoto2\" FROM segnoticias WHERE \"srlSegNotId\"=" + codigo));

        // An impossible date on update answers 500, and the title from the previous edit stays in
        // place.
        enviar(web, "actualizaNoticia", codigo, titulo + " otra vez", "2099-02-30", "ronda.jpg", "");
        assertEquals(500, web.estado);
        assertEquals(titulo + " editada", Servidor.valor("SELECT \"chrSegNotTitulo\" FROM segnoticias WHERE \"srlSegNotId\"=" + codigo));
    }

    @Test
    public void generaRssYCoverFlowConLaNoticia() throws Exception {
        Servidor web = LoginTest.administrador();
        String titulo = "Feria " + System.nanoTime();
        crear(web, titulo, "feria.jpg");
        String codigo = Servidor.valor("SELECT \"srlSegNotId\" FROM segnoticias WHERE \"chrSegNotTitulo\"='" + titulo + "'");

        // rssNoticias.do answers with an administration page and writes rss/rss.xml under
        // CONTENIDOS, which must hold the title and its detail link.
        assertTrue(web.get("rssNoticias.do").contains("Administracion del portal"));
        String rss = Servidor.archivo("rss/rss.xml");
        assertTrue(rss.contains(titulo) && rss.contains("detalleNoticia.do?idNoticia=" + codigo));

        // Same for the cover flow, whose albuminfo.xml must wrap the detail link in a link
        // element.
        assertTrue(web.get("coverFlowNoticias.do").contains("Administracion del portal"));
        String cover = Servidor.archivo("coverflow/albuminfo.xml");
        assertTrue(cover.contains(titulo) && cover.contains("<link>detalleNoticia.do?idNoticia=" + codigo + "</link>"));
    }
}
