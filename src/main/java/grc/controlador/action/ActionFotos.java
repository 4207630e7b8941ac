/*
 * Handles the photo gallery screens of a Struts application. MappingDispatchAction sends each
 * request to the method named by its action mapping, and the action methods work through a
 * PostgreSQL-backed FotosDAO obtained from DAOFactory. Listing and lookup put their results on the
 * request and forward to a view. Insert, update and delete change the data and, on success, call
 * lista so the refreshed list is rendered. Uploads go through subeArchivo, which writes the image
 * into the gallery directory, makes a copy prefixed "chica" and rescales both copies with
 * redimensionaImagen.
 */
package grc.controlador.action;

import grc.model.patronDAO.factorias.DAOFactory;
import grc.model.patronDAO.interfaces.FotosDAO;
import grc.recursos.beans.BeanFotos;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;
import org.apache.struts.actions.MappingDispatchAction;
import org.apache.struts.upload.FormFile;

public class ActionFotos extends MappingDispatchAction {

    /**
     * Stores every photo under the request attribute "fotos" and forwards to "salidaLista". The
     * write actions below end by calling this method to rebuild that page.
     */
    public ActionForward lista(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {
        DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);

        FotosDAO dao = bd.getFotosDAO();
        try {
            ArrayList<BeanFotos> lista = dao.listarTodos();
            request.setAttribute("fotos", lista);
        } catch (Exception e) {
            // Failures are printed to standard output and then rethrown, so Struts' own exception
            // handling still runs.
            System.out.println(e);
            throw e;
        }
        return mapping.findForward("salidaLista");
    }

    public ActionForward busca(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {
        DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
        FotosDAO dao = bd.getFotosDAO();
        // A missing or non-numeric "codigo" makes Integer.parseInt throw, and that exception is
        // logged and rethrown like any DAO error.
        String codigo = request.getParameter("codigo");
        try {
            BeanFotos bean = dao.obtenerPorPK(Integer.parseInt(codigo));
            // Exposed as "formFotos" so the edit view can fill its fields from the stored row.
            request.setAttribute("formFotos", bean);
        } catch (Exception e) {
            System.out.println(e);
            throw e;
        }

        return mapping.findForward("salidaBusca");
    }

    public ActionForward actualiza(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {


        DynaActionForm formFotos = (DynaActionForm) form;

        String codigo = formFotos.getString("codigo");
        String titulo = formFotos.getString("titulo");
        // The raw client file name, which is empty when no new file was chosen in the form.
        String archivo = this.strNamefile("archivo", formFotos);

        String tipo = formFotos.getString("tipo");

        DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
        FotosDAO dao = bd.getFotosDAO();

        try {
            BeanFotos bean = new BeanFotos();
            bean.setCodigo(Integer.parseInt(codigo));
            bean.setTitulo(titulo);
            // When no new file was uploaded, the current row is read so the stored file name is
            // kept. For example, an empty archivo with codigo 7 keeps whatever name row 7 already
            // had.
            bean.setArchivo(archivo.equals("") ? dao.obtenerPorPK(bean.getCodigo()).getArchivo() : archivo);
            bean.setTipo(Integer.parseInt(tipo));

            ///////// SUBIENDO LA IMAGEN
            this.subeArchivo("archivo", "/contenidos-nfs/contenidos_seguridad/galeriafotos/fotos/", formFotos,
                    dao.obtenerIdfoto());


            // The file is written to disk before the row is updated, so an upload failure such as
            // a non-image name aborts the update.
            dao.actualizar(bean);
        } catch (Exception e) {
            System.out.println(e);
            throw e;
        }

        return this.lista(mapping, form, request, response);
    }

    public ActionForward elimina(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {
        DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
        FotosDAO dao = bd.getFotosDAO();
        String codigo = request.getParameter("codigo");
        try {

            // Deletes by primary key and then re-renders the list through lista.
            dao.eliminar(Integer.parseInt(codigo));
        } catch (Exception e) {
            System.out.println(e);
            throw e;
        }

        return this.lista(mapping, form, request, response);
    }

    public ActionForward inserta(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {

        DynaActionForm formFotos = (DynaActionForm) form;

        String titulo = formFotos.getString("titulo");
        String archivo = this.strNamefile("archivo", formFotos);
        String tipo = formFotos.getString("tipo");

        // Every check runs even after one has failed, so the view receives a message attribute for
        // each empty field at once.
        Functions fnc = new Functions();
        Boolean bln = true;

        if (fnc.Vacio(titulo)) {
            request.setAttribute("msgTitulo", "Ingresar Titulo");
            bln = false;
        }
        if (fnc.Vacio(archivo)) {
            request.setAttribute("msgArchivo", "Ingresar el Archivo");
            bln = false;
        }
        if (fnc.Vacio(tipo)) {
            request.setAttribute("msgTipo",   "Ingresar la Categoría");
            bln = false;
        }
        // A failed check forwards to "error" without touching the database or the disk.
        if (bln == false) {
            return mapping.findForward("error");

        } else {

            DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
            FotosDAO dao = bd.getFotosDAO();
            try {
                BeanFotos bean = new BeanFotos();
                bean.setTitulo(titulo);
                bean.setArchivo(archivo);
                bean.setTipo(Integer.parseInt(tipo));

                ///////// SUBIENDO LA IMAGEN
                this.subeArchivo("archivo", "/contenidos-nfs/contenidos_seguridad/galeriafotos/fotos/", formFotos,
                        dao.obtenerIdfoto());
                // Inserted only after the upload succeeds. The stored name is the one returned by
                // strNamefile.
                dao.insertar(bean);

            } catch (Exception e) {
                System.out.println(e);
                throw e;
            }
        }
        return this.lista(mapping, form, request, response);
    }

    /**
     * Saves the uploaded field strNameArch under strRuta and creates a thumbnail next to it.
     * Nothing happens when the field is empty (size 0 or a blank name), which is how an update
     * without a new file passes through. A name rejected by Functions.soloImagenes raises an
     * IOException before any file is written.
     */
    private void subeArchivo(String strNameArch, String strRuta, DynaActionForm frmForm, int id)
            throws FileNotFoundException, IOException {

        FormFile archivo = (FormFile) frmForm.get(strNameArch);
        // Keeps only the last path element of the client-supplied name, so the file is created
        // directly inside strRuta.
        String strNomFile = new File(archivo.getFileName()).getName();
        int intTamanio = archivo.getFileSize();
        if (intTamanio > 0 && !strNomFile.equals("")) {
            if (!new Functions().soloImagenes(strNomFile)) {
                throw new IOException("El archivo no es una imagen: " + strNomFile);
            }
            File archCreado = new File(strRuta, strNomFile);
            FileOutputStream fileOut = new FileOutputStream(archCreado);
            fileOut.write(archivo.getFileData());

            // copia del archivo para la miniatura
            File ficheroACopiar = new File(strRuta, strNomFile);
            // The thumbnail path is the directory plus "chica" and the file name, so photo.jpg
            // gets a copy named chicaphoto.jpg in the same directory.
            File direc = new File(strRuta + "/chica" + strNomFile);
            int len;
            InputStream in = new FileInputStream(ficheroACopiar);
            OutputStream outx = new FileOutputStream(direc);

            // Copies one byte per read call until read returns -1 at the end of the file.
            while ((len = in.read()) != -1) {
                outx.write(len);
            }

            in.close();
            outx.close();

            int anchoTh = 50;

            // The thumbnail is rescaled in place to 50 pixels wide, with its height worked out by
            // redimensionaImagen.
            this.redimensionaImagen(anchoTh, strRuta + "/chica" + strNomFile, strRuta + "/chica" + strNomFile);
            // The full-size image is rescaled in place to 504 pixels wide using the fixed gallery
            // path rather than strRuta, which points at the same file only because the callers
            // pass that directory.
            this.redimensionaImagen(504, "/contenidos-nfs/contenidos_seguridad/galeriafotos/fotos/" + strNomFile,
                    "/contenidos-nfs/contenidos_seguridad/galeriafotos/fotos/" + strNomFile);

            fileOut.flush();
            fileOut.close();
        }

    }

    /**
     * Returns the client file name exactly as it was sent, without stripping any directories, for
     * storing in the bean.
     */
    private String strNamefile(String strNameArch, DynaActionForm frmForm) {
        FormFile archivo = (FormFile) frmForm.get(strNameArch);
        String strNomFile = archivo.getFileName();
        return strNomFile;
    }

    /**
     * Scales the image to the given width and keeps the aspect ratio using integer division. A
     * 1000x750 source becomes 504x378 at width 504 and 50x37 at width 50. The result is encoded as
     * a three-byte BGR JPEG whatever the extension, and input and output can be the same path
     * because the source is fully read first. I/O errors are only printed, so callers carry on as
     * if the resize had worked.
     */
    private void redimensionaImagen(int ancho, String ficheroEntrada, String ficheroSalida) {

        try {

            BufferedImage input = ImageIO.read(new File(ficheroEntrada));

            int w = input.getWidth();
            int h = input.getHeight();

            BufferedImage output = new BufferedImage(ancho, ((ancho * h) / w),
                    BufferedImage.TYPE_3BYTE_BGR);

            Graphics2D g = output.createGraphics();

            // Bilinear interpolation smooths the scaled pixels instead of using nearest-neighbour
            // sampling.
            g.setRenderingHint(
                    RenderingHints.KEY_INTERPOLATION,
                    RenderingHints.VALUE_INTERPOLATION_BILINEAR);

            g.drawImage(input, 0, 0, ancho, ((ancho * h) / w), null);

            ImageIO.write(output, "jpg", new File(ficheroSalida));

        } catch (IOException ex) {
            System.out.println("Error al redimensionar: " + ex);
        }

    }
}
