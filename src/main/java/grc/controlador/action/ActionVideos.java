/*
 * Struts dispatch actions that manage video entries: each public method returning ActionForward
 * reads request or form values, calls the Postgre VideosDAO, stores results as request attributes
 * and forwards to a named mapping. Insert and update also take an uploaded picture, save it in the
 * shared fotos directory and shrink it to a 150 by 110 JPEG. The write actions (actualiza,
 * elimina, inserta) end by calling lista, so the page they reach gets a fresh "videos" list. DAO
 * failures are printed and rethrown to Struts.
 */
package grc.controlador.action;

import grc.model.patronDAO.factorias.DAOFactory;
import grc.model.patronDAO.interfaces.VideosDAO;
import grc.recursos.beans.BeanVideos;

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

public class ActionVideos extends MappingDispatchAction {

	/**
	 * Updates the row keyed by the form's codigo. The picture name is read from the stored row
	 * first, so a new upload overwrites the same file rather than creating a new name. When no
	 * file is uploaded (size 0), subeArchivo writes nothing and only the text fields change.
	 */
	public ActionForward actualiza(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		DynaActionForm formVideos = (DynaActionForm) form;
		String codigo = formVideos.getString("codigo");
		String titulo = formVideos.getString("titulo");
		String archivo = ObtenerNombrevideo(codigo);
		String url = formVideos.getString("urlVideo");
		String duracion = formVideos.getString("duracion");
		String fecha = formVideos.getString("fecha");
		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		VideosDAO dao = bd.getVideosDAO();
		try {
			BeanVideos bean = new BeanVideos();
			bean.setCodigo(Integer.parseInt(codigo));
			bean.setTitulo(titulo);
			bean.setArchivo(archivo);
			bean.setUrlVideo(url);
			bean.setDuracion(duracion);
			bean.setFecha(fecha);
			bean.setTipo(Integer.valueOf(formVideos.getString("tipo")));
			// The upload runs before the database update, so a file rejected as a non-image aborts
			// the request and leaves the row unchanged.
			subeArchivo(archivo, "archivo", "/contenidos-nfs/contenidos_seguridad/galeriavideos/fotos/", formVideos);
			dao.actualizar(bean);
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		// Reuses lista so the response carries the refreshed list and goes to salidaLista.
		return lista(mapping, form, request, response);
	}

	/**
	 * Loads one row by the codigo request parameter and exposes it as "formVideos" for the edit
	 * page. A missing or non-numeric codigo makes parseInt throw, and that exception is rethrown.
	 */
	public ActionForward busca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		VideosDAO dao = bd.getVideosDAO();
		String codigo = request.getParameter("codigo");
		try {
			BeanVideos bean = dao.obtenerPorPK(Integer.parseInt(codigo));
			request.setAttribute("formVideos", bean);
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		return mapping.findForward("salidaBusca");
	}

	public ActionForward elimina(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		VideosDAO dao = bd.getVideosDAO();
		String codigo = request.getParameter("codigo");
		try {
			dao.eliminar(Integer.parseInt(codigo));
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		return lista(mapping, form, request, response);
	}

	public ActionForward lista(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		VideosDAO dao = bd.getVideosDAO();
		try {
			ArrayList<BeanVideos> lista = dao.listarTodos();
			request.setAttribute("videos", lista);
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		return mapping.findForward("salidaLista");
	}

	/**
	 * Creates a new row without setting codigo. The picture name comes from strNamefile, which
	 * builds it from the highest existing code before insertar runs.
	 */
	public ActionForward inserta(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		DynaActionForm formVideos = (DynaActionForm) form;
		String titulo = formVideos.getString("titulo");
		String archivo = strNamefile("archivo", formVideos);
		String url = formVideos.getString("urlVideo");
		String duracion = formVideos.getString("duracion");
		String fecha = formVideos.getString("fecha");
		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		VideosDAO dao = bd.getVideosDAO();
		try {
			BeanVideos bean = new BeanVideos();
			bean.setTitulo(titulo);
			bean.setArchivo(archivo);
			bean.setUrlVideo(url);
			bean.setDuracion(duracion);
			bean.setFecha(fecha);
			bean.setTipo(Integer.valueOf(formVideos.getString("tipo")));
			subeArchivo(archivo, "archivo", "/contenidos-nfs/contenidos_seguridad/galeriavideos/fotos/", formVideos);
			dao.insertar(bean);
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		return lista(mapping, form, request, response);
	}

	/**
	 * Saves the upload twice: first under the client's own name (path parts stripped by
	 * File.getName) in strRuta, then copied byte by byte to strRuta/nombreimagen. Only that copy
	 * is resized. Nothing is written when the upload is empty or has no name, and a file that
	 * soloImagenes rejects raises IOException.
	 */
	private void subeArchivo(String nombreimagen, String strNameArch, String strRuta, DynaActionForm frmForm) throws FileNotFoundException, IOException {
		FormFile archivo = (FormFile) frmForm.get(strNameArch);
		String strNomFile = new File(archivo.getFileName()).getName();
		int intTamanio = archivo.getFileSize();
		if (intTamanio > 0) {
			if (!strNomFile.equals("")) {
				if (!new Functions().soloImagenes(strNomFile)) {
					throw new IOException("El archivo no es una imagen: " + strNomFile);
				}
				String nombreArchivo = "/" + nombreimagen;
				File archCreado = new File(strRuta, strNomFile);
				FileOutputStream fileOut = new FileOutputStream(archCreado);
				fileOut.write(archivo.getFileData());
				File direc = new File(strRuta + nombreArchivo);
				File ficheroACopiar = new File(strRuta, strNomFile);
				InputStream in = new FileInputStream(ficheroACopiar);
				OutputStream outx = new FileOutputStream(direc);
				int len;
				// read() returns one byte as 0 to 255, or -1 at the end, so each value is written
				// straight back as a single byte.
				while ((len = in.read()) != -1) {
					outx.write(len);
				}
				in.close();
				outx.close();
				// Input and output are the same path, so the copy is replaced in place by the
				// resized JPEG.
				redimensionImagenforzado(150, 110, strRuta + nombreArchivo, strRuta + nombreArchivo);
				fileOut.flush();
				fileOut.close();
			}
		}
	}

	/**
	 * Returns "fotovideo" + highest existing code + "." + extension, where the extension is
	 * everything after the first dot. For example, "foto.png" with highest code 41 gives
	 * "fotovideo41.png".
	 */
	private String strNamefile(String strNameArch, DynaActionForm frmForm) {
		FormFile archivo = (FormFile) frmForm.get(strNameArch);
		String strNomFile = archivo.getFileName();
		String ext = strNomFile.substring(strNomFile.indexOf(".") + 1);
		String nombreArchivo = "fotovideo" + ObtenerUltimoVideo() + "." + ext;
		return nombreArchivo;
	}

	/**
	 * Stretches the image to exactly ancho by alto with bilinear interpolation, without keeping
	 * the aspect ratio. It always writes JPEG data, whatever the file's extension. Read or write
	 * errors are only printed, so the upload still completes.
	 */
	private void redimensionImagenforzado(int ancho, int alto, String ficheroEntrada, String ficheroSalida) {
		try {
			BufferedImage input = ImageIO.read(new File(ficheroEntrada));
			@SuppressWarnings("unused")
			int w = input.getWidth();
			@SuppressWarnings("unused")
			int h = input.getHeight();
			BufferedImage output = new BufferedImage(ancho, alto, BufferedImage.TYPE_3BYTE_BGR);
			Graphics2D g = output.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.drawImage(input, 0, 0, ancho, alto, null);
			ImageIO.write(output, "jpg", new File(ficheroSalida));
		} catch (IOException ex) {
			System.out.println("Error al redimensionar: " + ex);
		}
	}

	/**
	 * Returns, as text, the code of the row the DAO reports as last. Any failure is printed and
	 * gives null instead of an exception.
	 */
	public String ObtenerUltimoVideo() {
		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		VideosDAO dao = bd.getVideosDAO();
		String codmax = null;
		try {
			BeanVideos detalle = dao.ObtenerUltimoVideo();
			codmax = detalle.getCodigo().toString();
		} catch (Exception e) {
			System.out.println(e);
		}
		return codmax;
	}

	/**
	 * Returns the archivo name stored for the given code. Unlike ObtenerUltimoVideo, it rethrows
	 * failures, so actualiza fails before any upload or update.
	 */
	public String ObtenerNombrevideo(String codigo) throws Exception {
		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		VideosDAO dao = bd.getVideosDAO();
		String nombrevideo = null;
		try {
			BeanVideos detalle = dao.ObtenerNombrevideo(Integer.parseInt(codigo));
			nombrevideo = detalle.getArchivo();
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		return nombrevideo;
	}

	/**
	 * Lists only the videos of one type (codigoTipo). It passes the type code and name back to the
	 * page as "codigo" and "nombre".
	 */
	public ActionForward listarVideos(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		VideosDAO dao = bd.getVideosDAO();
		String codigoTipo = request.getParameter("codigoTipo");
		String nombreTipo = request.getParameter("nombreTipo");
		try {
			ArrayList<BeanVideos> lista = dao.listarVideos(Integer.parseInt(codigoTipo));
			request.setAttribute("videos", lista);
			request.setAttribute("codigo", codigoTipo);
			request.setAttribute("nombre", nombreTipo);
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		return mapping.findForward("salidaLista");
	}

	/**
	 * Reads the id from the "codidoVideo" parameter and passes only the stored urlVideo to the
	 * salidaVideo view as "archVideo".
	 */
	public ActionForward mostrarVideo(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		VideosDAO dao = bd.getVideosDAO();
		String codigo = request.getParameter("codidoVideo");
		try {
			BeanVideos bean = dao.mostrarVideo(Integer.parseInt(codigo));
			request.setAttribute("archVideo", bean.getUrlVideo());
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		return mapping.findForward("salidaVideo");
	}
}
