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

public class RssNoticias extends MappingDispatchAction {
    /*
     * Numero de Noticias a Mostrar
     * Direccion en el servidor para grabar el RSS
     */

    private int NUMERO_NOTICIAS = 0;
    private String DIRECCION_XML = "";

    public ActionForward crearXML_rss(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception {

        // The output path is reassigned on every call before the stream is opened.
        DIRECCION_XML = "C:/NetBeansProjects/Portal_Seguridad_Ciudadana/ftp/coverflow/rss.xml";
        NUMERO_NOTICIAS = 7;
        System.out.println(DIRECCION_XML);

        DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
        NoticiasDAO dao = bd.getNoticiasDAO();
        ArrayList<BeanNoticias> lista = null;
        try {
            // Errors are logged at SEVERE and rethrown, so no partial XML is written.
            lista = dao.listarTodos();
        } catch (Exception ex) {
            Logger.getLogger(RssNoticias.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }

        // setAttribute returns the element, so rss is both the element holding the version
        // attribute and the document root used later.
        Element rss = new Element("rss").setAttribute("version", "2.0");
        Element root = new Element("channel");
        rss.addContent(root);

        Element title = new Element("title").setText("Noticias de la Organizacion Ejemplo");
        Element link = new Element("link").setText("http://portal-b.example/portal/Menu?opcion=notiDifu");
        // The number in this text is fixed; how many items appear depends only on the size of the
        // list returned by the DAO.
        Element description = new Element("description").setText("Listado de las ultimas 20 noticias de la Organizacion Ejemplo");
        Element language = new Element("language").setText("es");
        Element copyright = new Element("copyright").setText("2010 Organizacion Ejemplo.");
        Element image = new Element("image");
        Element ititle = new Element("title").setText("Organizacion Ejemplo");
        Element iurl = new Element("url").setText("http://portal-b.example/contenidos/contenidosORG/img/logo_org.jpg");
        Element ilink = new Element("link").setText("http://portal-b.example/");
        Element idescription = new Element("description").setText("Logo de la Organizacion Ejemplo");
        // the image element is built but not attached to the channel
        image.addContent(ititle);
        image.addContent(iurl);
        image.addContent(ilink);
        image.addContent(idescription);
        // Channel metadata is added before the loop so every item follows it in the output.
        root.addContent(title);
        root.addContent(link);
        root.addContent(description);
        root.addContent(language);
        root.addContent(copyright);

        Iterator<BeanNoticias> ite_noticias = lista.iterator();
        while (ite_noticias.hasNext()) {
            //Coger noticia
            BeanNoticias noticia = ite_noticias.next();

            Element item = new Element("item");
            Element ttitle = new Element("title").setText(noticia.getTitulo());
            Element tlink = new Element("link").setText("http://portal-c.example/seguridad/detalleNoticia.do?idNoticia=" + noticia.getCodigo());
            // setText stores the markup as character data, so the tags are written escaped (for
            // example "<p>" becomes "&lt;p&gt;"). The description text gets a period appended,
            // then the image from the fotoBig directory named by getFoto1.
            Element tdescription = new Element("description").setText("<p>" + noticia.getDescripcion() + ".</p></br><img alt='ORG' border='0' "
                    + "src='http://portal-b.example/contenidos/contenidosORG/fotoBig/" + noticia.getFoto1() + "' width='240' height='180'/>");
            // The date is copied exactly as the record returns it, with no parsing or
            // reformatting.
            Element pubDate = new Element("pubDate").setText(noticia.getFecha());

            item.addContent(ttitle);
            item.addContent(tlink);
            item.addContent(tdescription);
            item.addContent(pubDate);

            root.addContent(item);

        }

        try {
            Document doc = new Document(rss);
            XMLOutputter out = new XMLOutputter(Format.getPrettyFormat());
            // The file is truncated on open and closed by try-with-resources even if writing
            // fails.
            try (FileOutputStream file = new FileOutputStream(DIRECCION_XML)) {
                out.output(doc, file);
                file.flush();
            }
            out.output(doc, System.out);
        } catch (Exception e) {
            // The error is printed and rethrown, so the forward below runs only after both outputs
            // succeed.
            e.printStackTrace();
            throw e;
        }

        return mapping.findForward("salidaLista");
    }
}
