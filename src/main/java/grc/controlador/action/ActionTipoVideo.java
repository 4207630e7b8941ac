/*
 * Manages video types, each with a name and an image file in a fixed directory. inserta builds the
 * stored image name as "fototipovideo", then the code from ObtenerUltimoTipovideo, then the
 * upload's extension. It writes the upload under its own name, copies it to the generated name and
 * then inserts the row. actualiza keeps the name that ObtenerNombrevideo returns and copies a new
 * upload over that file. listaTodos ends every list, insert, delete and update with "salidaLista";
 * busca puts one bean in the request for "salidaBusca".
 */
package grc.controlador.action;

import grc.model.patronDAO.factorias.DAOFactory;
import grc.model.patronDAO.interfaces.TipoVideoDAO;
import grc.recursos.beans.BeanTipoVideo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;
import org.apache.struts.actions.MappingDispatchAction;
import org.apache.struts.upload.FormFile;

public class ActionTipoVideo extends MappingDispatchAction {
	
	/**
	 * listaTipos and listaTodos differ only in the DAO query; both fill "tiposvideo".
	 */
	public ActionForward listaTipos(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		TipoVideoDAO dao = bd.getTipoVideoDAO();
		try {
			ArrayList<BeanTipoVideo> lista = dao.listarTipoVideo();
			request.setAttribute("tiposvideo", lista);
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		return mapping.findForward("salidaLista");
	}
	
	public ActionForward listaTodos(ActionMapping mapping, ActionForm form,
	HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		
		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		TipoVideoDAO dao = bd.getTipoVideoDAO();
		try {
			ArrayList<BeanTipoVideo> lista = dao.listarTodos();
			request.setAttribute("tiposvideo", lista);
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		return mapping.findForward("salidaLista");
	}
	
	public ActionForward inserta(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		DynaActionForm formtipoVideos = (DynaActionForm) form;
		String nombre = formtipoVideos.getString("nombre");
		// strNamefile queries the DAO here and again inside subeArchivo, so the stored name and
		// the copied file match only if the last code does not change between the two calls.
		String imagen = strNamefile("imagen", formtipoVideos);
		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		TipoVideoDAO dao = bd.getTipoVideoDAO();
		try {
			BeanTipoVideo bean = new BeanTipoVideo();
			bean.setNombre(nombre);
			bean.setImagen(imagen);
			// The image is written before dao.insertar, so a rejected image stops the insert, and
			// a failed insert leaves the files in place.
			subeArchivo("imagen","/contenidos-nfs/contenidos_seguridad/galeriavideos/tipos/", formtipoVideos);
			dao.insertar(bean);
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		return listaTodos(mapping, form, request, response);
	}

	public ActionForward elimina(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		TipoVideoDAO dao = bd.getTipoVideoDAO();
		String codigo = request.getParameter("codigo");
		try {
			dao.eliminar(Integer.parseInt(codigo));
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		return listaTodos(mapping, form, request, response);
	}
	
	public ActionForward busca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		TipoVideoDAO dao = bd.getTipoVideoDAO();
		String codigo = request.getParameter("codigo");
		try {
			// The bean is stored as "formtipoVideos", which is the attribute the "salidaBusca"
			// view reads.
			BeanTipoVideo bean = dao.obtenerPorPK(Integer.parseInt(codigo));
			request.setAttribute("formtipoVideos", bean);
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		return mapping.findForward("salidaBusca");
	}
	public ActionForward actualiza(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		DynaActionForm formtipoVideos = (DynaActionForm) form;
		String codigo = formtipoVideos.getString("codigo");
		String nombre = formtipoVideos.getString("nombre");
		// The image name is looked up before the update, so the new upload is copied over the file
		// that name points to.
		String nombreimagen =  ObtenerNombrevideo(codigo);
		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		TipoVideoDAO dao = bd.getTipoVideoDAO();
		try {
			BeanTipoVideo bean = new BeanTipoVideo();
			bean.setCodigo(Integer.parseInt(codigo));
			bean.setNombre(nombre);
			bean.setImagen(nombreimagen);
			// subeArchivomismo does nothing when no file was chosen, so only the name changes and
			// the image file stays as it was.
			subeArchivomismo(nombreimagen,"imagen","/contenidos-nfs/contenidos_seguridad/galeriavideos/tipos/", formtipoVideos);
			dao.actualizar(bean);			
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		return listaTodos(mapping, form, request, response);
	}
	
	/**
	 * Unlike ObtenerNombrevideo, this method only prints the exception. It returns null on any
	 * failure, which strNamefile then turns into "fototipovideonull.png" for a .png upload.
	 */
	public String ObtenerUltimoTipovideo () {
		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		TipoVideoDAO dao = bd.getTipoVideoDAO();
		String codmax = null;
		try {
			BeanTipoVideo detalle = dao.ObtenerUltimoTipovideo();	
			codmax = detalle.getCodigo().toString();
		} catch (Exception e) {
			System.out.println(e);
		}
		return codmax;
	}
	
	/**
	 * Returns the bean's name for the given code and rethrows any failure, so actualiza stops
	 * before anything is written.
	 */
	public String ObtenerNombrevideo(String codigo) throws Exception {
		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		TipoVideoDAO dao = bd.getTipoVideoDAO();
		String nombrevideo = null;
		try {
			BeanTipoVideo detalle = dao.ObtenerNombrevideo(Integer.parseInt(codigo));
			nombrevideo = detalle.getNombre();
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		return nombrevideo;
	}
	
	private String strNamefile(String strNameArch, DynaActionForm frmForm) {
		FormFile archivo = (FormFile) frmForm.get(strNameArch);
		String strNomFile = archivo.getFileName();
		// The extension starts after the first dot, so "a.b.png" gives "b.png". A name with no dot
		// has indexOf -1, and substring(0) then returns the whole name, for example "foto".
		String ext = strNomFile.substring(strNomFile.indexOf(".")+1);
		String nombreArchivo = "fototipovideo"+ObtenerUltimoTipovideo()+"."+ext;
		return nombreArchivo;
	}
	
	/**
	 * Writes the upload under its base name, then copies it to the generated "fototipovideo" name
	 * in the same directory, so both files remain. Non-image names are rejected with an
	 * IOException before anything is written.
	 */
	private void subeArchivo(String strNameArch, String strRuta, DynaActionForm frmForm) 
		throws FileNotFoundException, IOException {	
		FormFile archivo = (FormFile) frmForm.get(strNameArch);
		String strNomFile = new File(archivo.getFileName()).getName();
		int intTamanio = archivo.getFileSize();
		if (intTamanio > 0 && !strNomFile.equals("")) {
			if (!new Functions().soloImagenes(strNomFile)) {
				throw new IOException("El archivo no es una imagen: " + strNomFile);
			}
			// strRuta already ends with a slash, so the path gets "//", which java.io.File
			// collapses into one separator.
			String nombreArchivo ="/"+strNamefile(strNameArch, frmForm);
			File archCreado = new File(strRuta, strNomFile);
				FileOutputStream fileOut = new FileOutputStream(archCreado);
					// FileOutputStream is unbuffered, so these bytes are already in the file when
					// it is reopened for the copy below, even though fileOut is flushed later.
					fileOut.write(archivo.getFileData());
					// copia el archivo subido con el nombre generado
					File direc = new File(strRuta + nombreArchivo);
						File ficheroACopiar = new File(strRuta, strNomFile);
							InputStream in = new FileInputStream(ficheroACopiar);
								OutputStream outx = new FileOutputStream(direc);
									int len;
									// The copy reads and writes one byte per call until read
									// returns -1.
									while ((len = in.read()) != -1) {
										outx.write(len);
									}
			in.close();														
			outx.close();	
		fileOut.flush();												
			fileOut.close();								
		}
	}	
	/**
	 * Same steps as subeArchivo, except the copy goes to the given nombreimagen, which replaces
	 * the image file already recorded for the type.
	 */
	private void subeArchivomismo(String nombreimagen,String strNameArch, String strRuta, DynaActionForm frmForm) 
		throws FileNotFoundException, IOException {	
		FormFile archivo = (FormFile) frmForm.get(strNameArch);
		String strNomFile = new File(archivo.getFileName()).getName();
		int intTamanio = archivo.getFileSize();
		if (intTamanio > 0 && !strNomFile.equals("")) {
			if (!new Functions().soloImagenes(strNomFile)) {
				throw new IOException("El archivo no es una imagen: " + strNomFile);
			}
			String nombreArchivo ="/"+nombreimagen;
			File archCreado = new File(strRuta, strNomFile);
				FileOutputStream fileOut = new FileOutputStream(archCreado);
					fileOut.write(archivo.getFileData());
					// copia el archivo subido sobre el nombre ya registrado
					File direc = new File(strRuta + nombreArchivo);
						File ficheroACopiar = new File(strRuta, strNomFile);
							InputStream in = new FileInputStream(ficheroACopiar);
								OutputStream outx = new FileOutputStream(direc);
									int len;
									while ((len = in.read()) != -1) {
										outx.write(len);
									}
			in.close();														
			outx.close();	
		fileOut.flush();												
			fileOut.close();								
		}
	}
}
