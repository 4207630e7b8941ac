/*
 * Tests video types and videos as an administrator. A type is created with an image and a video
 * with a cover through multipart posts. The tests then check the database row, the stored file,
 * the public list filtered by type, editing without a new image, and deletion hiding the entry.
 * Values the database rejects, such as a 151-character name or an impossible date, must answer 500
 * and leave the stored row unchanged or absent.
 */
package grc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

public class VideosTest {

    /**
     * Posts FotosTest.imagen(300, 200) as tipo.jpg, then returns the code of the row with that
     * name, or null when no such row exists.
     */
    private String crearTipo(Servidor web, String nombre) throws Exception {
        web.postArchivos("insertaTipoVideo.do", "nombre", nombre, "imagen:tipo.jpg", FotosTest.imagen(300, 200));
        return Servidor.valor("SELECT \"srlTipVidCodigo\" FROM segtipovideo WHERE \"chrTipVidNombre\"='" + nombre + "'");
    }

    @Test
    public void tipoDeVideoConSuImagenSeEditaYSeOculta() throws Exception {
        Servidor web = LoginTest.administrador();
        String nombre = "Charlas " + System.nanoTime();
        String codigo = crearTipo(web, nombre);
        String imagen = Servidor.valor("SELECT \"chrTipVidImagen\" FROM segtipovideo WHERE \"srlTipVidCodigo\"=" + codigo);
        // The stored name is not the uploaded tipo.jpg but fototipovideo followed by digits and
        // .jpg.
        assertTrue(imagen.matches("fototipovideo\\d+\\.jpg"));
        assertTrue(new File(Servidor.CONTENIDOS + "galeriavideos/tipos/" + imagen).isFile());
        // The list shows type names in upper case.
        assertTrue(web.get("listaTipos.do").contains(nombre.toUpperCase()));

        assertTrue(web.get("buscaTipoVideo.do?codigo=" + codigo).contains("value=\"" + nombre + "\""));
        // An empty image part on update keeps the stored image name.
        web.postArchivos("actualizaTipoVideo.do", "codigo", codigo, "nombre", nombre + " editado", "imagen:", new byte[0]);
        assertEquals(imagen, Servidor.valor("SELECT \"chrTipVidImagen\" FROM segtipovideo WHERE \"chrTipVidNombre\"='" + nombre + " editado'"));

        assertFalse(web.get("eliminaTipoVideo.do?codigo=" + codigo).contains(nombre));
        assertFalse(web.get("listaTipos.do").contains(nombre.toUpperCase()));
    }

    @Test
    public void siLaBaseRechazaElTipoOElVideoNoSeMuestraComoGrabado() throws Exception {
        Servidor web = LoginTest.administrador();
        // 151 characters the database refuses, so crearTipo finds no row and returns null.
        String largo = new String(new char[151]).replace('\0', 'C');
        assertNull(crearTipo(web, largo));
        assertEquals(500, web.estado);
        String nombre = "Charlas " + System.nanoTime();
        String tipo = crearTipo(web, nombre);
        // A rejected update answers 500, and the old name stays in the row.
        web.postArchivos("actualizaTipoVideo.do", "codigo", tipo, "nombre", largo, "imagen:", new byte[0]);
        assertEquals(500, web.estado);
        assertEquals(nombre, Servidor.valor("SELECT \"chrTipVidNombre\" FROM segtipovideo WHERE \"srlTipVidCodigo\"=" + tipo));

        String titulo = "Simulacro " + System.nanoTime();
        // An impossible date on insert gives 500 and no row; the retry below with a valid date and
        // no cover is stored.
        web.postArchivos("insertaVideo.do", "titulo", titulo, "tipo", tipo, "urlVideo", "http://videos.example/v1",
                "duracion", "03:15", "fecha", "2099-02-30", "archivo:", new byte[0]);
        assertEquals(500, web.estado);
        assertNull(Servidor.valor("SELECT 1 FROM segvideos WHERE \"chrSegVidTitulo\"='" + titulo + "'"));
        web.postArchivos("insertaVideo.do", "titulo", titulo, "tipo", tipo, "urlVideo", "http://videos.example/v1",
                "duracion", "03:15", "fecha", "2099-12-30", "archivo:", new byte[0]);
        String codigo = Servidor.valor("SELECT \"srlSegVidId\" FROM segvideos WHERE \"chrSegVidTitulo\"='" + titulo + "'");
        // An impossible date on update leaves the stored title unchanged.
        web.postArchivos("actualizaVideo.do", "codigo", codigo, "titulo", titulo + " editado", "tipo", tipo,
                "urlVideo", "http://videos.example/v1", "duracion", "03:15", "fecha", "2099-02-30", "archivo:", new byte[0]);
        assertEquals(500, web.estado);
        assertEquals(titulo, Servidor.valor("SELECT \"chrSegVidTitulo\" FROM segvideos WHERE \"srlSegVidId\"=" + codigo));
    }

    @Test
    public void videoConTipoEnElPortalSeEditaYSeOculta() throws Exception {
        Servidor web = LoginTest.administrador();
        String tipo = crearTipo(web, "Campanas " + System.nanoTime());
        String otroTipo = crearTipo(web, "Otros " + System.nanoTime());
        String titulo = "Simulacro " + System.nanoTime();
        // The freshly created type must already be an option on the video form.
        assertTrue(web.get("formVideo.jsp").contains("<option value=\"" + tipo + "\">"));
        web.postArchivos("insertaVideo.do", "titulo", titulo, "tipo", tipo, "urlVideo", "http://videos.example/v1",
                "duracion", "03:15", "fecha", "2099-12-30", "archivo:portada.jpg", FotosTest.imagen(400, 300));
        String codigo = Servidor.valor("SELECT \"srlSegVidId\" FROM segvideos WHERE \"chrSegVidTitulo\"='" + titulo + "'");
        assertEquals(tipo, Servidor.valor("SELECT \"intSegVidTipo\" FROM segvideos WHERE \"srlSegVidId\"=" + codigo));
        String imagen = Servidor.valor("SELECT \"chrSegVidFotito\" FROM segvideos WHERE \"srlSegVidId\"=" + codigo);
        // The cover sent as FotosTest.imagen(400, 300) is stored at 150 by 110.
        BufferedImage foto = ImageIO.read(new File(Servidor.CONTENIDOS + "galeriavideos/fotos/" + imagen));
        assertEquals(150, foto.getWidth());
        assertEquals(110, foto.getHeight());

        // The public list for a type shows the title in upper case, and the other type's list does
        // not.
        assertTrue(web.get("listarVideos.do?codigoTipo=" + tipo + "&nombreTipo=Campanas").contains(titulo.toUpperCase()));
        assertFalse(web.get("listarVideos.do?codigoTipo=" + otroTipo + "&nombreTipo=Otros").contains(titulo.toUpperCase()));
        // The video page must embed the stored URL.
        assertTrue(web.get("mostrarVideo.do?codidoVideo=" + codigo).contains("http://videos.example/v1"));

        String formulario = web.get("buscaVideo.do?codigo=" + codigo);
        // The edit form preselects the video's current type.
        assertTrue(formulario.contains("<option value=\"" + tipo + "\" selected=\"selected\">"));
        // Moves the video to the other type with a new cover. The stored cover name must stay the
        // same, and again after the next update sends no image.
        web.postArchivos("actualizaVideo.do", "codigo", codigo, "titulo", titulo + " editado", "tipo", otroTipo,
                "urlVideo", "http://videos.example/v2", "duracion", "03:15", "fecha", "2099-12-30",
                "archivo:portada.jpg", FotosTest.imagen(400, 300));
        assertEquals(titulo + " editado", Servidor.valor("SELECT \"chrSegVidTitulo\" FROM segvideos WHERE \"srlSegVidId\"=" + codigo));
        assertEquals(imagen, Servidor.valor("SELECT \"chrSegVidFotito\" FROM segvideos WHERE \"srlSegVidId\"=" + codigo));
        assertTrue(web.get("listarVideos.do?codigoTipo=" + otroTipo + "&nombreTipo=Otros").contains(titulo.toUpperCase()));
        web.postArchivos("actualizaVideo.do", "codigo", codigo, "titulo", titulo + " editado", "tipo", otroTipo,
                "urlVideo", "http://videos.example/v2", "duracion", "03:15", "fecha", "2099-12-30", "archivo:", new byte[0]);
        assertEquals(imagen, Servidor.valor("SELECT \"chrSegVidFotito\" FROM segvideos WHERE \"srlSegVidId\"=" + codigo));

        // After deletion, neither the answer nor the type's list may show the title.
        assertFalse(web.get("eliminaVideo.do?codigo=" + codigo).contains(titulo));
        assertFalse(web.get("listarVideos.do?codigoTipo=" + otroTipo + "&nombreTipo=Otros").contains(titulo.toUpperCase()));
    }
}
