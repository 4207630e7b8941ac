/*
 * Manages news items in a Struts application. MappingDispatchAction routes each request to the
 * method named by its mapping, and those methods work through a PostgreSQL-backed NoticiasDAO
 * obtained from DAOFactory. Read actions place a bean or a list on the request, and
 * detalleNoticias also copies the item's fields into the HTTP session for later pages. Insert and
 * update validate the form, write up to five uploaded pictures into the coverflow image directory
 * with subeArchivo, then save the row and re-render the list through lista. Delete also ends in
 * lista.
 */
package grc.controlador.action;

import grc.model.patronDAO.factorias.DAOFactory;
import grc.model.patronDAO.interfaces.NoticiasDAO;
import grc.recursos.beans.BeanNoticias;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;
import org.apache.struts.actions.MappingDispatchAction;
import org.apache.struts.upload.FormFile;

public class ActionNoticias extends MappingDispatchAction {

    /**
     * Loads the item named by the "idNoticia" request parameter for the detail page.
     */
    public ActionForward detalleNoticias(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
        NoticiasDAO dao = bd.getNoticiasDAO();

        try {
            String codigo = request.getParameter("idNoticia");
            // A missing or non-numeric id makes Integer.parseInt throw a NumberFormatException,
            // which the catch below prints and rethrows.
            BeanNoticias detalle = dao.detalleNoticia(Integer.parseInt(codigo));

            HttpSession sesion = request.getSession();

            // Each field is also stored in the session, so the values outlive this request and are
            // overwritten by the next item viewed. Any page reading these session keys depends on
            // this method having run first.
            request.setAttribute("noticia", detalle);
            sesion.setAttribute("fecha", detalle.getFecha());
            sesion.setAttribute("titulo", detalle.getTitulo());
            //////////////////////Contenido
            sesion.setAttribute("contenido", detalle.getContenido());
            sesion.setAttribute("link", detalle.getLink());
            sesion.setAttribute("fuente", detalle.getFuente());

            sesion.setAttribute("foto1", detalle.getFoto1());
            sesion.setAttribute("foto2", detalle.getFoto2());
            sesion.setAttribute("foto3", detalle.getFoto3());
            sesion.setAttribute("foto4", detalle.getFoto4());
            sesion.setAttribute("foto5", detalle.getFoto5());

        } catch (Exception e) {
            // Failures are printed to standard output and then rethrown, so Struts' exception
            // handling still sees them.
            System.out.println(e);
            throw e;
        }
        return mapping.findForward("noticia");
    }

    public ActionForward elimina(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {
        DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
        NoticiasDAO dao = bd.getNoticiasDAO();
        String codigo = request.getParameter("codigo");
        try {
            // Deletes by primary key. The full list is then rebuilt by lista instead of forwarding
            // directly.
            dao.eliminar(Integer.parseInt(codigo));
        } catch (Exception e) {
            System.out.println(e);
            throw e;
        }

        return this.lista(mapping, form, request, response);
    }

    public ActionForward busca(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {
        DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
        NoticiasDAO dao = bd.getNoticiasDAO();
        String codigo = request.getParameter("codigo");
        try {
            BeanNoticias bean = dao.obtenerPorPK(Integer.parseInt(codigo));
            // Exposed as "formNoticias" so the edit form can be filled from the stored row.
            request.setAttribute("formNoticias", bean);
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


        DynaActionForm formNoticias = (DynaActionForm) form;
        // All form fields arrive as strings. codigo is parsed only after validation, so a
        // non-numeric value surfaces as an exception rather than as a form message.
        String codigo = formNoticias.getString("codigo");
        String titulo = formNoticias.getString("titulo");
        String contenido = formNoticias.getString("contenido");
        String fuente = formNoticias.getString("fuente");
        String link = formNoticias.getString("link");
        String fecha = formNoticias.getString("fecha");

        String descripcion = formNoticias.getString("descripcion");

        // Each photo field yields the client file name, which is empty when the user left that
        // field blank.
        String foto1 = this.strNamefile("foto1", formNoticias);
        String foto2 = this.strNamefile("foto2", formNoticias);
        String foto3 = this.strNamefile("foto3", formNoticias);
        String foto4 = this.strNamefile("foto4", formNoticias);
        String foto5 = this.strNamefile("foto5", formNoticias);


        // All checks run and each failure adds its own message attribute, so the form can show
        // every problem at once.
        Functions fnc = new Functions();
        Boolean bln = true;

        // Functions.soloFecha decides whether the date text is accepted. A rejection only marks
        // the form invalid, and the other checks still run.
        if(fnc.soloFecha(fecha, false) == false) {
            request.setAttribute("msgFecha", "Formato de Fecha correcto");
            bln = false;
        }
        if (fnc.Vacio(titulo)) {
            request.setAttribute("msgTitulo", "Titulo");
            bln = false;
        }
        if (fnc.Vacio(descripcion)) {
            request.setAttribute("msgDescripcion", "Descripción");
            bln = false;
        }
        if (fnc.Vacio(contenido)) {
            request.setAttribute("msgContenido", "Contenido");
            bln = false;
        }
        // Unlike the other pictures, the main photo must be uploaded again on every update,
        // because a blank foto1 fails validation here.
        if (fnc.Vacio(foto1)) {
            request.setAttribute("msgFoto1", "Foto Principal");
            bln = false;
        }

        if (bln == false) {
            return mapping.findForward("error");

        } else {
            DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
            NoticiasDAO dao = bd.getNoticiasDAO();
            try {
                BeanNoticias bean = new BeanNoticias();
                bean.setCodigo(Integer.parseInt(codigo));
                bean.setFecha(fecha);
                bean.setTitulo(titulo);
                bean.setContenido(contenido);
                bean.setLink(link);
                bean.setFuente(fuente);
                // The current row is read so that blank optional photo fields keep their stored
                // names. For example, if only foto3 is uploaded, foto2, foto4 and foto5 keep the
                // names they already had.
                BeanNoticias anterior = dao.obtenerPorPK(bean.getCodigo());
                bean.setFoto1(foto1);
                bean.setFoto2(foto2.equals("") ? anterior.getFoto2() : foto2);
                bean.setFoto3(foto3.equals("") ? anterior.getFoto3() : foto3);
                bean.setFoto4(foto4.equals("") ? anterior.getFoto4() : foto4);
                bean.setFoto5(foto5.equals("") ? anterior.getFoto5() : foto5);
                bean.setDescripcion(descripcion);

                ///////// SUBIENDO LA IMAGEN

                this.subeArchivo("foto1", "/contenidos-nfs/contenidos_seguridad/coverflow/imgcover/", formNoticias);
                this.subeArchivo("foto2", "/contenidos-nfs/contenidos_seguridad/coverflow/imgcover/", formNoticias);
                this.subeArchivo("foto3", "/contenidos-nfs/contenidos_seguridad/coverflow/imgcover/", formNoticias);
                this.subeArchivo("foto4", "/contenidos-nfs/contenidos_seguridad/coverflow/imgcover/", formNoticias);
                this.subeArchivo("foto5", "/contenidos-nfs/contenidos_seguridad/coverflow/imgcover/", formNoticias);

                // The row is updated only after all five uploads finish. An upload error, such as
                // a non-image name in foto3, skips the update, although foto1 and foto2 may
                // already have been written to disk.
                dao.actualizar(bean);
            } catch (Exception e) {
                System.out.println(e);
                throw e;
            }
        }
        return this.lista(mapping, form, request, response);
    }

    /**
     * Puts every news item under "noticias" and forwards to "salidaLista". Insert, update and
     * delete all finish here to show the refreshed list.
     */
    public ActionForward lista (ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {
        DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
        NoticiasDAO dao = bd.getNoticiasDAO();

        try {
            ArrayList<BeanNoticias> lista = dao.listarTodos();
            request.setAttribute("noticias", lista);

        } catch (Exception e) {
            System.out.println(e);
            throw e;
        }

        return mapping.findForward("salidaLista");
    }
    
     /**
      * Uses the DAO's listaPortal query but the same attribute and forward as lista, so one view
      * serves both lists.
      */
     public ActionForward listaPortalResumen(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {
        DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
        NoticiasDAO dao = bd.getNoticiasDAO();

        try {
            ArrayList<BeanNoticias> lista = dao.listaPortal();
            request.setAttribute("noticias", lista);

        } catch (Exception e) {
            System.out.println(e);
            throw e;
        }


        return mapping.findForward("salidaLista");
    }

    /**
     * Validates the form and creates a news item. fuente, link and photos two to five are optional
     * and are stored as sent, including empty names.
     */
    public ActionForward inserta(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {

        DynaActionForm formNoticias = (DynaActionForm) form;

        String titulo = formNoticias.getString("titulo");
        String contenido = formNoticias.getString("contenido");
        String fuente = formNoticias.getString("fuente");
        String link = formNoticias.getString("link");
        String fecha = formNoticias.getString("fecha");

        String foto1 = this.strNamefile("foto1", formNoticias);
        String foto2 = this.strNamefile("foto2", formNoticias);
        String foto3 = this.strNamefile("foto3", formNoticias);
        String foto4 = this.strNamefile("foto4", formNoticias);
        String foto5 = this.strNamefile("foto5", formNoticias);

        String descripcion = formNoticias.getString("descripcion");

        Functions fnc = new Functions();
        Boolean bln = true;

        if(fnc.soloFecha(fecha, false) == false) {
            request.setAttribute("msgFecha", "Formato de Fecha incorrecto,");
            bln = false;
        }
        // A shared heading message is set once when any required text or the main photo is
        // missing. The per-field messages below then name which ones are missing.
        if (fnc.Vacio(titulo) || fnc.Vacio(descripcion) || fnc.Vacio(contenido) || fnc.Vacio(foto1)) {
            request.setAttribute("msgIngresar", "Ingresar: ");
            bln = false;
        }
        if (fnc.Vacio(titulo)) {
            request.setAttribute("msgTitulo", "Titulo de la Noticia,");
            bln = false;
        }
        if (fnc.Vacio(descripcion)) {
            request.setAttribute("msgDescripcion", "Descripción de la Noticia,");
            bln = false;
        }
        if (fnc.Vacio(contenido)) {
            request.setAttribute("msgContenido", "Contenido de la Noticia,");
            bln = false;
        }
        if (fnc.Vacio(foto1)) {
            request.setAttribute("msgFoto1", "Foto Principal.");
            bln = false;
        }

        // A rejected form forwards to "error" before any file is written or any row is inserted.
        if (bln == false) {
            return mapping.findForward("error");

        } else {

            DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
            NoticiasDAO dao = bd.getNoticiasDAO();
            try {
                BeanNoticias bean = new BeanNoticias();
                bean.setFecha(fecha);
                bean.setTitulo(titulo);
                bean.setContenido(contenido);
                bean.setLink(link);
                bean.setFuente(fuente);
                bean.setFoto1(foto1);
                bean.setFoto2(foto2);
                bean.setFoto3(foto3);
                bean.setFoto4(foto4);
                bean.setFoto5(foto5);
                bean.setDescripcion(descripcion);

                ///////// SUBIENDO LA IMAGEN
                this.subeArchivo("foto1", "/contenidos-nfs/contenidos_seguridad/coverflow/imgcover/", formNoticias);
                this.subeArchivo("foto2", "/contenidos-nfs/contenidos_seguridad/coverflow/imgcover/", formNoticias);
                this.subeArchivo("foto3", "/contenidos-nfs/contenidos_seguridad/coverflow/imgcover/", formNoticias);
                this.subeArchivo("foto4", "/contenidos-nfs/contenidos_seguridad/coverflow/imgcover/", formNoticias);
                this.subeArchivo("foto5", "/contenidos-nfs/contenidos_seguridad/coverflow/imgcover/", formNoticias);
    
                // Inserted after the uploads, so an image rejected by subeArchivo stops the row
                // from being created.
                dao.insertar(bean);
            } catch (Exception e) {
                System.out.println(e);
                throw e;
            }
        }
        return this.lista(mapping, form, request, response);
    }

    /**
     * Writes the uploaded field strNameArch into strRuta under its own file name and replaces any
     * file with that name. Empty fields (size 0 or a blank name) are skipped, which lets optional
     * photos be left out. A name rejected by Functions.soloImagenes raises an IOException before
     * anything is written. Unlike the gallery upload, no thumbnail is made and the picture is not
     * rescaled.
     */
    private void subeArchivo(String strNameArch, String strRuta, DynaActionForm frmForm)
            throws FileNotFoundException, IOException {

        FormFile archivo = (FormFile) frmForm.get(strNameArch);
        // Only the last path element of the client name is kept, so the file is created directly
        // inside strRuta.
        String strNomFile = new File(archivo.getFileName()).getName();
        int intTamanio = archivo.getFileSize();
        if (intTamanio > 0 && !strNomFile.equals("")) {
            if (!new Functions().soloImagenes(strNomFile)) {
                throw new IOException("El archivo no es una imagen: " + strNomFile);
            }
            File archCreado = new File(strRuta, strNomFile);
            // try-with-resources closes the stream even when the write throws, so a failed upload
            // does not leave the file handle open.
            try (FileOutputStream fileOut = new FileOutputStream(archCreado)) {
                fileOut.write(archivo.getFileData());

                fileOut.flush();
            }
        }

    }

    /**
     * Returns the client file name unchanged, directories included. This is the value the bean
     * stores and the validation tests for emptiness.
     */
    private String strNamefile(String strNameArch, DynaActionForm frmForm) {
        FormFile archivo = (FormFile) frmForm.get(strNameArch);
        String strNomFile = archivo.getFileName();
        return strNomFile;
    }

    /**
     * Rescales to the given width and keeps the aspect ratio using integer arithmetic, so an
     * 800x600 picture at width 300 becomes 300x225. The output is a three-byte BGR JPEG whatever
     * the extension, and input and output can be the same file because the source is fully read
     * first. Read and write errors are printed and swallowed.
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
