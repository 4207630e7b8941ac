/*
 * Builds an RSS 2.0 feed with the ROME library from the news list returned by listarTodosRss and
 * writes it to a fixed server file. Each record becomes one entry with its title, an absolute
 * detail link built from its code, and a publication date parsed from yyyy-MM-dd text. Each entry
 * also gets a text/plain description that appends an HTML image tag naming the record's photo. Any
 * failure while loading, building or writing is rethrown, so the "salidaLista" forward is reached
 * only after the file is written.
 */
package grc.controlador.action;

import com.sun.syndication.feed.synd.SyndContent;
import com.sun.syndication.feed.synd.SyndContentImpl;
import com.sun.syndication.feed.synd.SyndEntry;
import com.sun.syndication.feed.synd.SyndEntryImpl;
import com.sun.syndication.feed.synd.SyndFeed;
import com.sun.syndication.feed.synd.SyndFeedImpl;
import com.sun.syndication.io.SyndFeedOutput;

import grc.model.patronDAO.factorias.DAOFactory;
import grc.model.patronDAO.interfaces.NoticiasDAO;
import grc.recursos.beans.BeanNoticias;

import java.io.FileWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.MappingDispatchAction;

public class FeedWriter extends MappingDispatchAction {
    /*
     * Direccion en el servidor para grabar el RSS
     */

    private String DIRECCION_XML = "";
    /**
     * SimpleDateFormat keeps mutable parsing state, and this single static instance is shared by
     * every request. That is why each parse below runs inside a synchronized block on it.
     */
    private static final DateFormat DATE_PARSER = new SimpleDateFormat("yyyy-MM-dd");

    public ActionForward crearXML_rss(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception {

        // The path is reassigned on every call before the writer opens it.
        DIRECCION_XML = "/contenidos-nfs/contenidos_seguridad/rss/rss.xml";
        System.out.println(DIRECCION_XML);

        DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
        NoticiasDAO dao = bd.getNoticiasDAO();
        ArrayList<BeanNoticias> lista = null;
        // DAO errors are logged at SEVERE and rethrown, so no feed file is created or overwritten
        // in that case.
        try {
            lista = dao.listarTodosRss();
        } catch (Exception ex) {
            Logger.getLogger(FeedWriter.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
        try {
            String fileName = DIRECCION_XML;

            SyndFeed feed = new SyndFeedImpl();
            // This sets the encoding named in the feed's XML declaration.
            feed.setEncoding("UTF-8");
            feed.setFeedType("rss_2.0");
            feed.setTitle("Noticias del Sistema de Seguridad y Defensa");
            feed.setLink("http://portal-a.example/seguridad/listaNoticiaResumen.do");
            feed.setDescription("Estas son las Noticas del Portal de Seguridad y Defensa de la Organizacion Ejemplo ");

            // Entries are collected in the order the DAO returns them, so the feed keeps that
            // ordering.
            List entries = new ArrayList();
            Iterator<BeanNoticias> ite_noticias = lista.iterator();
            while (ite_noticias.hasNext()) {
                //Coger noticia
                BeanNoticias noticia = ite_noticias.next();

                SyndEntry entry;
                SyndContent description;
                entry = new SyndEntryImpl();
                entry.setTitle(noticia.getTitulo());
                // A record with codigo 15 links to the detail page with "?idNoticia=15".
                entry.setLink("http://portal-a.example/seguridad/detalleNoticia.do?idNoticia=" + noticia.getCodigo());
                synchronized (DATE_PARSER) {
                    // Text that does not begin with a yyyy-MM-dd pattern makes parse throw
                    // ParseException, which aborts the whole feed through the outer catch. Because
                    // the format is lenient by default, out-of-range fields roll over instead of
                    // failing.
                    entry.setPublishedDate(DATE_PARSER.parse(noticia.getFecha()));
                }
                description = new SyndContentImpl();
                description.setType("text/plain");
                // The value is the description, two line breaks, then an image tag whose source is
                // the cover image directory plus getFoto1.
                description.setValue(noticia.getDescripcion() + "  <br /><br /><img border='0' with='200' height='180' src='http://portal-a.example/contenidos/coverflow/imgcover/" + noticia.getFoto1() + "' alt='' />");
                entry.setDescription(description);
                entries.add(entry);

            }
            feed.setEntries(entries);

            // FileWriter truncates the target, and try-with-resources closes it even if ROME fails
            // mid-write.
            try (Writer writer = new FileWriter(fileName)) {

                SyndFeedOutput output = new SyndFeedOutput();
                output.output(feed, writer);
            }
        } catch (Exception ex) {
            // The stack trace and message are printed, then the exception is rethrown so Struts
            // sees the failure.
            ex.printStackTrace();
            System.out.println("ERROR rss: " + ex.getMessage());
            throw ex;
        }

        return mapping.findForward("salidaLista");
    }
}
