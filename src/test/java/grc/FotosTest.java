/*
 * End-to-end tests of the photo gallery on a live server via Servidor, using an administrator
 * session from LoginTest. They upload generated JPEG images and then check the saved image and its
 * thumbnail, the edit form, the per-category XML file behind the gallery page, and deletion. They
 * also check that database or image failures give HTTP 500 without adding or changing a row, and
 * that missing fields bring back the form with its messages.
 */
package grc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

public class FotosTest {

    /**
     * Builds a blank RGB image of the given size and encodes it as JPEG in memory, so the tests
     * need no image files on disk.
     */
    static byte[] imagen(int ancho, int alto) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(ancho, alto, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    @Test
    public void creaConMiniaturaEditaYElimina() throws Exception {
        Servidor web = LoginTest.administrador();
        String titulo = "Patrullaje " + System.nanoTime();
        String archivo = "foto" + System.nanoTime() + ".jpg";
        // Category 3 is expected to be shown as Capacitaciones on the returned list page.
        String lista = web.postArchivos("insertaFoto.do", "titulo", titulo, "tipo", "3", "archivo:" + archivo, imagen(800, 600));
        assertTrue(lista.contains(titulo) && lista.contains("Capacitaciones"));
        String codigo = Servidor.valor("SELECT \"srlSegFotCodigo\" FROM segfotos WHERE \"chrSegFotTitulo\"='" + titulo + "'");
        // An 800x600 upload is expected to be stored 504 pixels wide. A 50-pixel-wide thumbnail is
        // saved under the same name with the prefix chica.
        assertEquals(504, ImageIO.read(new File(Servidor.CONTENIDOS + "galeriafotos/fotos/" + archivo)).getWidth());
        assertEquals(50, ImageIO.read(new File(Servidor.CONTENIDOS + "galeriafotos/fotos/chica" + archivo)).getWidth());

        String formulario = web.get("buscaFoto.do?codigo=" + codigo);
        assertTrue(formulario.contains("actualizaFoto.do") && formulario.contains("<option value=\"3\" selected=\"selected\">"));
        web.postArchivos("actualizaFoto.do", "codigo", codigo, "titulo", titulo + " editada", "tipo", "4",
                "archivo:" + archivo, imagen(800, 600));
        assertEquals("4", Servidor.valor("SELECT \"intSegFotTipo\" FROM segfotos WHERE \"chrSegFotTitulo\"='" + titulo + " editada'"));
        // Updating with an empty file part keeps the previous file name in chrSegFotArchivo.
        web.postArchivos("actualizaFoto.do", "codigo", codigo, "titulo", titulo + " editada", "tipo", "4", "archivo:", new byte[0]);
        assertEquals(archivo, Servidor.valor("SELECT \"chrSegFotArchivo\" FROM segfotos WHERE \"srlSegFotCodigo\"=" + codigo));

        // Requesting galeriaFotos4.do rewrites galeria_images_4.xml, so the caption check depends
        // on this call coming first. The same holds for galeriaFotos3.do, whose file must no
        // longer mention the photo after it moved to category 4.
        assertTrue(web.get("galeriaFotos4.do").contains("Administracion del portal"));
        assertTrue(Servidor.archivo("galeriafotos/galeria_images_4.xml").contains("<caption>" + titulo + " editada</caption>"));
        web.get("galeriaFotos3.do");
        assertFalse(Servidor.archivo("galeriafotos/galeria_images_3.xml").contains(titulo));

        // The page returned by deletion is the list, which must no longer contain this photo.
        assertFalse(web.get("eliminaFoto.do?codigo=" + codigo).contains(titulo));
    }

    @Test
    public void siLaBaseOLaImagenFallanNoQuedaLaFotoComoGrabada() throws Exception {
        Servidor web = LoginTest.administrador();
        // A 201-character title is built by replacing every null char of a new array with P. The
        // insert is expected to be refused with status 500 and to leave no row.
        String largo = new String(new char[201]).replace('\0', 'P');
        web.postArchivos("insertaFoto.do", "titulo", largo, "tipo", "3", "archivo:largo.jpg", imagen(80, 60));
        assertEquals(500, web.estado);
        assertNull(Servidor.valor("SELECT 1 FROM segfotos WHERE \"chrSegFotTitulo\"='" + largo + "'"));

        String titulo = "Sin imagen " + System.nanoTime();
        // Text bytes under a .jpg name must also give 500 and store no row, so an image that
        // cannot be read does not leave a saved photo.
        web.postArchivos("insertaFoto.do", "titulo", titulo, "tipo", "3", "archivo:texto.jpg", "no es imagen".getBytes());
        assertEquals(500, web.estado);
        assertNull(Servidor.valor("SELECT 1 FROM segfotos WHERE \"chrSegFotTitulo\"='" + titulo + "'"));

        web.postArchivos("insertaFoto.do", "titulo", titulo, "tipo", "3", "archivo:bien.jpg", imagen(80, 60));
        String codigo = Servidor.valor("SELECT \"srlSegFotCodigo\" FROM segfotos WHERE \"chrSegFotTitulo\"='" + titulo + "'");
        // An update with the over-long title must fail with 500 and leave the stored title
        // unchanged.
        web.postArchivos("actualizaFoto.do", "codigo", codigo, "titulo", largo, "tipo", "3", "archivo:", new byte[0]);
        assertEquals(500, web.estado);
        assertEquals(titulo, Servidor.valor("SELECT \"chrSegFotTitulo\" FROM segfotos WHERE \"srlSegFotCodigo\"=" + codigo));
    }

    @Test
    public void sinTituloArchivoNiCategoriaVuelveAlFormulario() throws Exception {
        Servidor web = LoginTest.administrador();
        // Empty title, type and file must return the form with all three messages, and the query
        // for an empty title confirms nothing was saved.
        String pagina = web.postArchivos("insertaFoto.do", "titulo", "", "tipo", "", "archivo:", new byte[0]);
        assertTrue(pagina.contains("Ingresar Titulo") && pagina.contains("Ingresar el Archivo") && pagina.contains("Ingresar la Categor"));
        assertNull(Servidor.valor("SELECT 1 FROM segfotos WHERE \"chrSegFotTitulo\"=''"));
    }
}
