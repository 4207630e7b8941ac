/*
 * Struts dispatch actions that each rebuild one photo-gallery XML file from the database. A method
 * fetches one category's BeanFotos list from the Postgre FotosDAO and turns each photo into a pic
 * element under an images root. It writes the pretty-printed document to galeria_images_N.xml in
 * the shared content directory, replacing the old file, echoes it to standard output and forwards
 * to salidaLista. The six methods differ only in the DAO call (listarcate1 to listarcate6) and the
 * number N in the file name, so any change to the XML layout must be made in all six.
 */
package grc.controlador.action;

import grc.model.patronDAO.factorias.DAOFactory;
import grc.model.patronDAO.interfaces.FotosDAO;
import grc.recursos.beans.BeanFotos;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.MappingDispatchAction;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class CoverFlowFotos extends MappingDispatchAction {

	/**
	 * Rebuilds file 1 from listarcate1. A DAO failure is logged at SEVERE and rethrown before any
	 * XML is built, so the existing file stays unchanged.
	 */
	public ActionForward crearXML_1(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String DIRECCION_XML = "/contenidos-nfs/contenidos_seguridad/galeriafotos/galeria_images_1.xml";
		System.out.println(DIRECCION_XML);
		DAOFactory daof = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		FotosDAO dao = daof.getFotosDAO();
		// Stays null only until the DAO call succeeds; the catch always rethrows, so the loop
		// below never sees null.
		ArrayList<BeanFotos> lista = null;
		try {
			lista = dao.listarcate1();
		} catch (Exception ex) {
			Logger.getLogger(CoverFlowFotos.class.getName()).log(Level.SEVERE, null, ex);
			throw ex;
		}

		// An empty list still produces a file, holding just an empty images root.
		Element root = new Element("images");
		Iterator<BeanFotos> ite_fotos = lista.iterator();
		while (ite_fotos.hasNext()) {
			BeanFotos foto = ite_fotos.next();
			Element pic = new Element("pic");
			// image and urlfile carry the same URL, built from the gallery base plus the stored
			// archivo name. thumbnail puts "chica" in front of that name, so archivo "a.jpg" gives
			// .../fotos/a.jpg and .../fotos/chicaa.jpg.
			Element imagen = new Element("image").setText("http://galeria-portal.example/contenidos/galeriafotos/fotos/" + foto.getArchivo());
			Element thumbnail = new Element("thumbnail").setText("http://galeria-portal.example/contenidos/galeriafotos/fotos/chica" + foto.getArchivo());
			Element caption = new Element("caption").setText(foto.getTitulo());
			Element urlfile = new Element("urlfile").setText("http://galeria-portal.example/contenidos/galeriafotos/fotos/" + foto.getArchivo());
			// Every entry gets the fixed filetype "2".
			Element filetype = new Element("filetype").setText("2");
			// Child order inside pic is image, thumbnail, caption, urlfile, filetype.
			pic.addContent(imagen);
			pic.addContent(thumbnail);
			pic.addContent(caption);
			pic.addContent(urlfile);
			pic.addContent(filetype);
			root.addContent(pic);
		}
		try {
			Document doc = new Document(root);
			XMLOutputter out = new XMLOutputter(Format.getPrettyFormat());
			// Opening the FileOutputStream truncates the existing file, and try-with-resources
			// closes it even if output fails partway.
			try (FileOutputStream file = new FileOutputStream(DIRECCION_XML)) {
				out.output(doc, file);
				file.flush();
			}
			// The console copy is written only after the file is closed, so a file error skips it.
			out.output(doc, System.out);
		} catch (Exception e) {
			// Write errors are printed and rethrown, so Struts sees the failure and no forward is
			// returned.
			e.printStackTrace();
			throw e;
		}
		return mapping.findForward("salidaLista");
	}

	/**
	 * Same steps as crearXML_1, for category 2 (listarcate2) into galeria_images_2.xml.
	 */
	public ActionForward crearXML_2(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Each method hard-codes its own target path; keep the number in the file name in step
		// with the listarcate call.
		String DIRECCION_XML = "/contenidos-nfs/contenidos_seguridad/galeriafotos/galeria_images_2.xml";
		System.out.println(DIRECCION_XML);
		DAOFactory daof = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		FotosDAO dao = daof.getFotosDAO();
		ArrayList<BeanFotos> lista = null;
		try {
			lista = dao.listarcate2();
		} catch (Exception ex) {
			Logger.getLogger(CoverFlowFotos.class.getName()).log(Level.SEVERE, null, ex);
			throw ex;
		}

		Element root = new Element("images");
		Iterator<BeanFotos> ite_fotos = lista.iterator();
		while (ite_fotos.hasNext()) {
			BeanFotos foto = ite_fotos.next();
			Element pic = new Element("pic");
			Element imagen = new Element("image").setText("http://galeria-portal.example/contenidos/galeriafotos/fotos/" + foto.getArchivo());
			// The thumbnail URL points at a file whose name is archivo with "chica" in front, in
			// the same folder as the full image.
			Element thumbnail = new Element("thumbnail").setText("http://galeria-portal.example/contenidos/galeriafotos/fotos/chica" + foto.getArchivo());
			Element caption = new Element("caption").setText(foto.getTitulo());
			Element urlfile = new Element("urlfile").setText("http://galeria-portal.example/contenidos/galeriafotos/fotos/" + foto.getArchivo());
			Element filetype = new Element("filetype").setText("2");
			pic.addContent(imagen);
			pic.addContent(thumbnail);
			pic.addContent(caption);
			pic.addContent(urlfile);
			pic.addContent(filetype);
			root.addContent(pic);
		}
		try {
			Document doc = new Document(root);
			XMLOutputter out = new XMLOutputter(Format.getPrettyFormat());
			try (FileOutputStream file = new FileOutputStream(DIRECCION_XML)) {
				out.output(doc, file);
				file.flush();
			}
			out.output(doc, System.out);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return mapping.findForward("salidaLista");
	}

	/**
	 * Category 3: listarcate3 into galeria_images_3.xml.
	 */
	public ActionForward crearXML_3(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String DIRECCION_XML = "/contenidos-nfs/contenidos_seguridad/galeriafotos/galeria_images_3.xml";
		System.out.println(DIRECCION_XML);
		DAOFactory daof = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		FotosDAO dao = daof.getFotosDAO();
		ArrayList<BeanFotos> lista = null;
		try {
			lista = dao.listarcate3();
		} catch (Exception ex) {
			Logger.getLogger(CoverFlowFotos.class.getName()).log(Level.SEVERE, null, ex);
			throw ex;
		}

		Element root = new Element("images");
		Iterator<BeanFotos> ite_fotos = lista.iterator();
		while (ite_fotos.hasNext()) {
			BeanFotos foto = ite_fotos.next();
			Element pic = new Element("pic");
			Element imagen = new Element("image").setText("http://galeria-portal.example/contenidos/galeriafotos/fotos/" + foto.getArchivo());
			Element thumbnail = new Element("thumbnail").setText("http://galeria-portal.example/contenidos/galeriafotos/fotos/chica" + foto.getArchivo());
			// The caption is the photo's title as stored. JDOM's setText throws on characters that
			// are illegal in XML, and the outputter escapes markup such as < and &.
			Element caption = new Element("caption").setText(foto.getTitulo());
			Element urlfile = new Element("urlfile").setText("http://galeria-portal.example/contenidos/galeriafotos/fotos/" + foto.getArchivo());
			Element filetype = new Element("filetype").setText("2");
			pic.addContent(imagen);
			pic.addContent(thumbnail);
			pic.addContent(caption);
			pic.addContent(urlfile);
			pic.addContent(filetype);
			root.addContent(pic);
		}
		try {
			Document doc = new Document(root);
			XMLOutputter out = new XMLOutputter(Format.getPrettyFormat());
			try (FileOutputStream file = new FileOutputStream(DIRECCION_XML)) {
				out.output(doc, file);
				file.flush();
			}
			out.output(doc, System.out);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return mapping.findForward("salidaLista");
	}

	/**
	 * Category 4: listarcate4 into galeria_images_4.xml.
	 */
	public ActionForward crearXML_4(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String DIRECCION_XML = "/contenidos-nfs/contenidos_seguridad/galeriafotos/galeria_images_4.xml";
		System.out.println(DIRECCION_XML);
		DAOFactory daof = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		FotosDAO dao = daof.getFotosDAO();
		ArrayList<BeanFotos> lista = null;
		try {
			lista = dao.listarcate4();
		} catch (Exception ex) {
			Logger.getLogger(CoverFlowFotos.class.getName()).log(Level.SEVERE, null, ex);
			throw ex;
		}

		Element root = new Element("images");
		// Entries keep the order the DAO returns them in, so the XML order follows the list order.
		Iterator<BeanFotos> ite_fotos = lista.iterator();
		while (ite_fotos.hasNext()) {
			BeanFotos foto = ite_fotos.next();
			Element pic = new Element("pic");
			Element imagen = new Element("image").setText("http://galeria-portal.example/contenidos/galeriafotos/fotos/" + foto.getArchivo());
			Element thumbnail = new Element("thumbnail").setText("http://galeria-portal.example/contenidos/galeriafotos/fotos/chica" + foto.getArchivo());
			Element caption = new Element("caption").setText(foto.getTitulo());
			Element urlfile = new Element("urlfile").setText("http://galeria-portal.example/contenidos/galeriafotos/fotos/" + foto.getArchivo());
			Element filetype = new Element("filetype").setText("2");
			pic.addContent(imagen);
			pic.addContent(thumbnail);
			pic.addContent(caption);
			pic.addContent(urlfile);
			pic.addContent(filetype);
			root.addContent(pic);
		}
		try {
			Document doc = new Document(root);
			XMLOutputter out = new XMLOutputter(Format.getPrettyFormat());
			try (FileOutputStream file = new FileOutputStream(DIRECCION_XML)) {
				out.output(doc, file);
				file.flush();
			}
			out.output(doc, System.out);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return mapping.findForward("salidaLista");
	}

	/**
	 * Category 5: listarcate5 into galeria_images_5.xml.
	 */
	public ActionForward crearXML_5(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String DIRECCION_XML = "/contenidos-nfs/contenidos_seguridad/galeriafotos/galeria_images_5.xml";
		System.out.println(DIRECCION_XML);
		DAOFactory daof = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		FotosDAO dao = daof.getFotosDAO();
		ArrayList<BeanFotos> lista = null;
		try {
			lista = dao.listarcate5();
		} catch (Exception ex) {
			Logger.getLogger(CoverFlowFotos.class.getName()).log(Level.SEVERE, null, ex);
			throw ex;
		}
		// Unlike the methods above, there is no blank line before the loop, but the logic is
		// identical.
		Element root = new Element("images");
		Iterator<BeanFotos> ite_fotos = lista.iterator();
		while (ite_fotos.hasNext()) {
			BeanFotos foto = ite_fotos.next();
			Element pic = new Element("pic");
			Element imagen = new Element("image").setText("http://galeria-portal.example/contenidos/galeriafotos/fotos/" + foto.getArchivo());
			Element thumbnail = new Element("thumbnail").setText("http://galeria-portal.example/contenidos/galeriafotos/fotos/chica" + foto.getArchivo());
			Element caption = new Element("caption").setText(foto.getTitulo());
			Element urlfile = new Element("urlfile").setText("http://galeria-portal.example/contenidos/galeriafotos/fotos/" + foto.getArchivo());
			Element filetype = new Element("filetype").setText("2");
			pic.addContent(imagen);
			pic.addContent(thumbnail);
			pic.addContent(caption);
			pic.addContent(urlfile);
			pic.addContent(filetype);
			root.addContent(pic);
		}
		try {
			Document doc = new Document(root);
			XMLOutputter out = new XMLOutputter(Format.getPrettyFormat());
			try (FileOutputStream file = new FileOutputStream(DIRECCION_XML)) {
				out.output(doc, file);
				file.flush();
			}
			out.output(doc, System.out);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return mapping.findForward("salidaLista");
	}

	/**
	 * Category 6: listarcate6 into galeria_images_6.xml, the last of the six.
	 */
	public ActionForward crearXML_6(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String DIRECCION_XML = "/contenidos-nfs/contenidos_seguridad/galeriafotos/galeria_images_6.xml";
		System.out.println(DIRECCION_XML);
		DAOFactory daof = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
		FotosDAO dao = daof.getFotosDAO();
		ArrayList<BeanFotos> lista = null;
		try {
			lista = dao.listarcate6();
		} catch (Exception ex) {
			Logger.getLogger(CoverFlowFotos.class.getName()).log(Level.SEVERE, null, ex);
			throw ex;
		}
		Element root = new Element("images");
		Iterator<BeanFotos> ite_fotos = lista.iterator();
		while (ite_fotos.hasNext()) {
			BeanFotos foto = ite_fotos.next();
			Element pic = new Element("pic");
			Element imagen = new Element("image").setText("http://galeria-portal.example/contenidos/galeriafotos/fotos/" + foto.getArchivo());
			Element thumbnail = new Element("thumbnail").setText("http://galeria-portal.example/contenidos/galeriafotos/fotos/chica" + foto.getArchivo());
			Element caption = new Element("caption").setText(foto.getTitulo());
			Element urlfile = new Element("urlfile").setText("http://galeria-portal.example/contenidos/galeriafotos/fotos/" + foto.getArchivo());
			Element filetype = new Element("filetype").setText("2");
			pic.addContent(imagen);
			pic.addContent(thumbnail);
			pic.addContent(caption);
			pic.addContent(urlfile);
			pic.addContent(filetype);
			root.addContent(pic);
		}
		try {
			Document doc = new Document(root);
			XMLOutputter out = new XMLOutputter(Format.getPrettyFormat());
			try (FileOutputStream file = new FileOutputStream(DIRECCION_XML)) {
				out.output(doc, file);
				file.flush();
			}
			// Echoes the same document to standard output, so each rebuild also appears in the
			// server's console output.
			out.output(doc, System.out);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		// All six forward to salidaLista, whose target is set in the Struts mapping for this
		// action.
		return mapping.findForward("salidaLista");
	}
}
