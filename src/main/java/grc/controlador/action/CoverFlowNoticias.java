/*
 * Reads every news record through the DAO chosen by the POSTGRE constant and builds a JDOM tree
 * with a coverflow root holding one news element per record. The tree is pretty-printed to a fixed
 * server file, replacing any earlier content, and then echoed to standard output. The request is
 * then forwarded to "salidaLista". Data flows one way: DAO list, then element tree, then file,
 * with no input read from the request or form.
 */
package grc.controlador.action;

import grc.model.patronDAO.factorias.DAOFactory;
import grc.model.patronDAO.interfaces.NoticiasDAO;
import grc.recursos.beans.BeanNoticias;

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

public class CoverFlowNoticias extends MappingDispatchAction {
    /*
     * Numero de Noticias a Mostrar
     * Direccion en el servidor para grabar el ALBUMINFO
     */

    private int NUMERO_NOTICIAS = 0;
    private String DIRECCION_XML = "";

    public ActionForward crearXML_noticias(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception {

        // The target path is reassigned on every call, so the instance field always holds this
        // constant when the file is opened below.
        DIRECCION_XML = "/contenidos-nfs/contenidos_seguridad/coverflow/albuminfo.xml";
        NUMERO_NOTICIAS = 7;
        System.out.println(DIRECCION_XML);

        DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
        NoticiasDAO dao = bd.getNoticiasDAO();
        ArrayList<BeanNoticias> lista = null;
        // A DAO failure is logged at SEVERE and rethrown, so the request ends with the exception
        // before any file is touched and the previous XML stays in place.
        try {
            lista = dao.listarTodos();
        } catch (Exception ex) {
            Logger.getLogger(CoverFlowNoticias.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }

        Element root = new Element("coverflow");
        Iterator<BeanNoticias> ite_noticias = lista.iterator();
        while (ite_noticias.hasNext()) {
            //Coger noticia
            BeanNoticias noticia = ite_noticias.next();
            // Each news element gets six children in a fixed order: imagen, title, description,
            // date, path, link. A record with codigo 42 gets the link text
            // "detalleNoticia.do?idNoticia=42", which is relative rather than absolute.
            Element news = new Element("news");
            Element imagen = new Element("imagen").setText(noticia.getFoto1());
            Element title = new Element("title").setText(noticia.getTitulo());
            Element description = new Element("description").setText(noticia.getDescripcion());
            Element date = new Element("date").setText(noticia.getFecha());
            // The path value is the same image directory for every record; the per-record file
            // name lives only in imagen.
            Element path = new Element("path").setText("http://portal-a.example/contenidos/coverflow/imgcover/");
            Element link = new Element("link").setText("detalleNoticia.do?idNoticia=" + noticia.getCodigo());

            news.addContent(imagen);
            news.addContent(title);
            news.addContent(description);
            news.addContent(date);
            news.addContent(path);
            news.addContent(link);
            root.addContent(news);

        }

        try {
            Document doc = new Document(root);
            XMLOutputter out = new XMLOutputter(Format.getPrettyFormat());
            // FileOutputStream truncates an existing file, and try-with-resources closes it even
            // when output throws.
            try (FileOutputStream file = new FileOutputStream(DIRECCION_XML)) {
                out.output(doc, file);
                file.flush();
            }
            // This console echo runs after the file is already closed, so a failure here still
            // leaves a complete file on disk.
            out.output(doc, System.out);
        } catch (Exception e) {
            // The error is printed and rethrown, so the forward is reached only when both outputs
            // succeed.
            e.printStackTrace();
            throw e;
        }

        return mapping.findForward("salidaLista");
    }
}
