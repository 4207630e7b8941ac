/*
 * Lists, shows, deletes and inserts training registration records. inserta runs every validation
 * rule, stores one message attribute per failure and forwards to "error" if any rule failed.
 * Otherwise it writes the uploaded file to a fixed directory and then inserts the bean. elimina
 * and inserta both finish by calling lista, so their response is the reloaded list on
 * "salidaLista".
 */
package grc.controlador.action;

import grc.model.patronDAO.factorias.DAOFactory;
import grc.model.patronDAO.interfaces.RegistroCapaDAO;
import grc.recursos.beans.BeanRegistroCapa;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;
import org.apache.struts.actions.MappingDispatchAction;
import org.apache.struts.upload.FormFile;

public class ActionRegistroCapa extends MappingDispatchAction {
	
	public ActionForward detalleRegistros(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		RegistroCapaDAO dao = bd.getRegistroCapaDAO();
		try {
			// A missing idRegistro makes Integer.parseInt throw, and the catch prints the
			// exception and rethrows it.
			String codigo = request.getParameter("idRegistro");
			BeanRegistroCapa detalle = dao.detalleRegistro(Integer
					.parseInt(codigo));
			// The whole bean is stored as "capacitaciones" along with each field. lista uses the
			// same name for a list, so each view must expect the type that matches its forward.
			request.setAttribute("capacitaciones", detalle);
			request.setAttribute("codigo", detalle.getCodigo());
			request.setAttribute("nombre", detalle.getNombre());
			request.setAttribute("apellido", detalle.getApellido());
			request.setAttribute("dni", detalle.getDni());
			request.setAttribute("telefono", detalle.getTelefono());
			request.setAttribute("direccion", detalle.getDireccion());
			request.setAttribute("distrito", detalle.getDistrito());
			request.setAttribute("provincia", detalle.getProvincia());
			request.setAttribute("comentario", detalle.getComentario());
			request.setAttribute("archivo", detalle.getArchivo());
			request.setAttribute("email", detalle.getEmail());
			request.setAttribute("celular", detalle.getCelular());
			request.setAttribute("curso", detalle.getCurso());
			request.setAttribute("fecha", detalle.getFecha());
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		return mapping.findForward("capacitaciones");
	}

	public ActionForward lista(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		RegistroCapaDAO dao = bd.getRegistroCapaDAO();
		try {
			ArrayList<BeanRegistroCapa> lista = dao.listarTodos();
			request.setAttribute("capacitaciones", lista);
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		return mapping.findForward("salidaLista");
	}

	public ActionForward elimina(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		RegistroCapaDAO dao = bd.getRegistroCapaDAO();
		// The parameter is read outside the try block, but a bad value only fails inside it, in
		// parseInt, where it is printed and rethrown.
		String codigo = request.getParameter("codigo");
		try {
			dao.eliminar(Integer.parseInt(codigo));
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		// Calling lista directly reloads the list within this same request, after the delete has
		// run.
		return lista(mapping, form, request, response);
	}

	public ActionForward inserta(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		// The cast assumes the mapping configures a DynaActionForm with these property names;
		// getString reads each one as text.
		DynaActionForm formRegistroCapa = (DynaActionForm) form;		
		String nombre = formRegistroCapa.getString("nombre");
		String apellido = formRegistroCapa.getString("apellido");
		String dni = formRegistroCapa.getString("dni");
		String telefono = formRegistroCapa.getString("telefono");
		String direccion = formRegistroCapa.getString("direccion");
		String distrito = formRegistroCapa.getString("distrito");
		String provincia = formRegistroCapa.getString("provincia");
		String comentario = formRegistroCapa.getString("comentario");
		// This is the file name exactly as the upload reports it. subeArchivo saves the file under
		// the last path component only, so the stored name and the file on disk can differ, for
		// example "dir/cv.pdf" against "cv.pdf".
		String archivo = strNamefile("archivo", formRegistroCapa);
		String email = formRegistroCapa.getString("email");
		String celular = formRegistroCapa.getString("celular");
		String curso = formRegistroCapa.getString("curso");
		
		Functions fnc = new Functions();	
		// Every check runs even after one fails, so the error view can show all messages at once.
		Boolean bln = true;	
		// An empty dni or telefono is accepted. Only a non-empty value that soloNumeros rejects
		// fails, for example "12a", while "" and "123" pass.
		if (!fnc.soloNumeros(dni) && !dni.equals("")) { 
			request.setAttribute("msgDni", "El dni debe ser solo numerico");
			bln = false;
		}				
		if (!fnc.soloNumeros(telefono) && !telefono.equals("")) {
			request.setAttribute("msgFono", "El telefono debe ser solo numerico");
			bln = false;
		}
		// Unlike dni and telefono, email has no exemption for empty input; the result depends only
		// on Functions.isEmail.
		if (!fnc.isEmail(email)) {
			request.setAttribute("msgEmail", "Ingrese un Email correcto");
			bln = false;
		}	
		if (distrito.equals("")) {
			request.setAttribute("msgDistrito", "Ingresar un distrito");
			bln = false;
		}	
		if (curso.equals("")) {
			request.setAttribute("msgCurso", "Ingresar un curso");
			bln = false;			
		}						
	
		if (!bln)
			return mapping.findForward("error");
				
		DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		RegistroCapaDAO dao = bd.getRegistroCapaDAO();
		try {
			BeanRegistroCapa bean = new BeanRegistroCapa();
			bean.setNombre(nombre);
			bean.setApellido(apellido);
			bean.setDni(dni);
			bean.setTelefono(telefono);
			bean.setDireccion(direccion);
			bean.setDistrito(distrito);
			bean.setProvincia(provincia);
			bean.setComentario(comentario);
			bean.setArchivo(archivo);
			bean.setEmail(email);
			bean.setCelular(celular);
			bean.setCurso(curso);					
			// The file is written before dao.insertar, so if the insert throws, the written file
			// stays in the directory.
			subeArchivo("archivo","/contenidos-nfs/contenidos_seguridad/registrocapa/", formRegistroCapa);
			dao.insertar(bean);
		} catch (Exception e) {
			System.out.println(e);
			throw e;
		}
		return lista(mapping, form, request, response);
	}

	/**
	 * Writes the upload to strRuta under its base name and overwrites any file with that name.
	 * Nothing is written when the size is 0 or the name is empty, which is the case when no file
	 * was chosen.
	 */
	private void subeArchivo(String strNameArch, String strRuta, DynaActionForm frmForm) 
			throws FileNotFoundException, IOException {
				FormFile archivo = (FormFile) frmForm.get(strNameArch);
				String strNomFile = new File(archivo.getFileName()).getName();
				int intTamanio = archivo.getFileSize();
				
				if (intTamanio>0 && !strNomFile.equals("")) {
					File archCreado = new File(strRuta, strNomFile);
					FileOutputStream fileOut = new FileOutputStream(archCreado);
					fileOut.write(archivo.getFileData());
					fileOut.flush();
					fileOut.close();
				}
	}
	
	/**
	 * The name is returned without removing directory parts.
	 */
	private String strNamefile(String strNameArch, DynaActionForm frmForm) {
		FormFile archivo = (FormFile) frmForm.get(strNameArch);
		String strNomFile = archivo.getFileName();		
		return strNomFile;
	}		
}
