/*
 * Handles the bulletin pages: several list variants, lookup by code, insert, update and delete,
 * each picked by Struts through the mapping's parameter. Each method gets a fresh BoletinesDAO
 * from the POSTGRE factory, so no state is kept between requests. Insert and update read a
 * DynaActionForm, copy any uploaded file into a fixed directory through subeArchivo, and then call
 * the DAO. The write actions end by calling lista, so the response is the full bulletin list
 * forwarded to salidaLista.
 */
package grc.controlador.action;

import grc.model.patronDAO.factorias.DAOFactory;
import grc.model.patronDAO.interfaces.BoletinesDAO;
import grc.recursos.beans.BeanBoletines;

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

public class ActionBoletines extends MappingDispatchAction {
/**
 * lista5 through lista1 and lista differ only in which listarTodos variant of the DAO they call.
 * All of them store the result under "boletines" and forward to salidaLista.
 */
public ActionForward lista5(ActionMapping mapping, ActionForm form,
                           HttpServletRequest request,
                           HttpServletResponse response) throws Exception {
    // A new DAO is obtained on every request from the factory selected by the POSTGRE constant.
    DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
    BoletinesDAO dao = bd.getBoletinesDAO();
    try {
      ArrayList<BeanBoletines> lista =  dao.listarTodos5();
      request.setAttribute("boletines",lista);
    } catch (Exception e) {
      System.out.println(e);
      throw e;
    }
    return mapping.findForward("salidaLista");
  }

public ActionForward lista4(ActionMapping mapping, ActionForm form,
                              HttpServletRequest request,
                              HttpServletResponse response) throws Exception {
       DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
       BoletinesDAO dao = bd.getBoletinesDAO();
       try {
         ArrayList<BeanBoletines> lista =  dao.listarTodos4();
         request.setAttribute("boletines",lista);
       } catch (Exception e) {
         System.out.println(e);
         throw e;
       }
       return mapping.findForward("salidaLista");
     }

  public ActionForward lista3(ActionMapping mapping, ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response) throws Exception {
      DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
      BoletinesDAO dao = bd.getBoletinesDAO();
      try {
        ArrayList<BeanBoletines> lista =  dao.listarTodos3();
        request.setAttribute("boletines",lista);
      } catch (Exception e) {
        System.out.println(e);
        throw e;
      }
      return mapping.findForward("salidaLista");
    }

public ActionForward lista2(ActionMapping mapping, ActionForm form,
                            HttpServletRequest request,
                            HttpServletResponse response) throws Exception {
     DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
     BoletinesDAO dao = bd.getBoletinesDAO();
     try {
       ArrayList<BeanBoletines> lista =  dao.listarTodos2();
       request.setAttribute("boletines",lista);
     } catch (Exception e) {
       System.out.println(e);
       throw e;
     }
     return mapping.findForward("salidaLista");
   }

public ActionForward lista1(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response) throws Exception {
     DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
     BoletinesDAO dao = bd.getBoletinesDAO();
     try {
       ArrayList<BeanBoletines> lista =  dao.listarTodos1();
       request.setAttribute("boletines",lista);
     } catch (Exception e) {
       System.out.println(e);
       throw e;
     }
     return mapping.findForward("salidaLista");
   }

 public ActionForward lista(ActionMapping mapping, ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response) throws Exception {
      DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
      BoletinesDAO dao = bd.getBoletinesDAO();
      try {
        ArrayList<BeanBoletines> lista =  dao.listarTodos();
        request.setAttribute("boletines",lista);
      } catch (Exception e) {
        System.out.println(e);
        throw e;
      }
      return mapping.findForward("salidaLista");
    }

    public ActionForward busca(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response) throws Exception {
      DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
      BoletinesDAO dao = bd.getBoletinesDAO();
      // codigo comes from the request parameters. A missing or non-numeric value makes
      // Integer.parseInt throw NumberFormatException, which the catch prints and rethrows.
      String codigo = request.getParameter("codigo");
      try {
        BeanBoletines bean = dao.obtenerPorPK(Integer.parseInt(codigo));
        // Stored under "formBoletin" for the salidaBusca view.
        request.setAttribute("formBoletin",bean);
      } catch (Exception e) {
        System.out.println(e);
        throw e;
      }
      return mapping.findForward("salidaBusca");
    }

    public ActionForward actualiza(ActionMapping mapping, ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response) throws
        Exception {
      DynaActionForm formBoletin = (DynaActionForm) form;
      // Here codigo is read as a form field, not as a request parameter as in busca and elimina.
      // It is parsed into the bean's key below.
      String codigo = formBoletin.getString("codigo");
      String titulo = formBoletin.getString("titulo");
      // Only the uploaded file's name is read here. The bytes are written later by subeArchivo.
      String archivo = strNamefile("archivo", formBoletin);
      String fecha = formBoletin.getString("fecha");
      String tipo = formBoletin.getString("tipo");

      DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
      BoletinesDAO dao = bd.getBoletinesDAO();
      try {
        BeanBoletines bean = new BeanBoletines();
        bean.setCodigo(Integer.parseInt(codigo));
        bean.setTitulo(titulo);
        // An empty upload name keeps the stored file. For example, editing bulletin 12 without
        // choosing a file gives archivo "", so the archivo already saved for code 12 is read back
        // through obtenerPorPK and written again.
        bean.setArchivo(archivo.equals("") ? dao.obtenerPorPK(bean.getCodigo()).getArchivo() : archivo);
        bean.setFecha(fecha);
        bean.setTipo(Integer.parseInt(tipo));
        // This runs before dao.actualizar, so the file is on disk by the time the row refers to
        // it. When there is no upload, nothing is written.
        subeArchivo("archivo", "/contenidos-nfs/contenidos_seguridad/boletines/", formBoletin);
        dao.actualizar(bean);
      } catch (Exception e) {
        System.out.println(e);
        throw e;
      }
      // Returning lista reloads the list into the request, so the response shows the updated row.
      return lista(mapping, form, request, response);
    }

    public ActionForward elimina(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws
        Exception {
      DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
      BoletinesDAO dao = bd.getBoletinesDAO();
      String codigo = request.getParameter("codigo");
      try {
       // A missing or non-numeric codigo fails in parseInt before the DAO is called.
       dao.eliminar(Integer.parseInt(codigo));
      } catch (Exception e) {
        System.out.println(e);
        throw e;
      }
      return lista(mapping, form, request, response);
    }

    public ActionForward inserta(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws
        Exception {
      DynaActionForm formBoletin = (DynaActionForm) form;
      String titulo = formBoletin.getString("titulo");
      // Unlike actualiza, there is no fallback here: an empty upload name is stored as the
      // bulletin's file name as it is.
      String archivo = strNamefile("archivo", formBoletin);
      String fecha = formBoletin.getString("fecha");
      String tipo = formBoletin.getString("tipo");

      DAOFactory bd = DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
      BoletinesDAO dao = bd.getBoletinesDAO();
      try {
        BeanBoletines bean = new BeanBoletines();
        bean.setTitulo(titulo);
        bean.setArchivo(archivo);
        bean.setFecha(fecha);
        bean.setTipo(Integer.parseInt(tipo));
        subeArchivo("archivo", "/contenidos-nfs/contenidos_seguridad/boletines/", formBoletin);
        dao.insertar(bean);
      } catch (Exception e) {
        System.out.println(e);
        throw e;
      }
      return lista(mapping, form, request, response);
    }

  /**
   * Writes the bytes of form field strNameArch into directory strRuta only when the upload's size
   * is above zero and its name is not empty; otherwise it does nothing. IOExceptions pass up to
   * the caller.
   */
  private void subeArchivo(String strNameArch, String strRuta,
                           DynaActionForm frmForm) throws FileNotFoundException,
      IOException {
    FormFile archivo = (FormFile) frmForm.get(strNameArch);
    String strNomFile = archivo.getFileName();
    int intTamanio = archivo.getFileSize();
    if (intTamanio > 0 && !strNomFile.equals("")) {
      // only the base name is used so the file stays inside strRuta
      File archCreado = new File(strRuta, new File(strNomFile).getName());
      // FileOutputStream truncates any file of the same name in strRuta, so it is overwritten. The
      // try-with-resources closes the stream even if write throws.
      try (FileOutputStream fileOut = new FileOutputStream(archCreado)) {
        fileOut.write(archivo.getFileData());
        fileOut.flush();
      }
    }
  }

  /**
   * Returns the name reported by the upload. No file data is read or written here.
   */
  private String strNamefile(String strNameArch, DynaActionForm frmForm) {
    FormFile archivo = (FormFile) frmForm.get(strNameArch);
    String strNomFile = archivo.getFileName();
    return strNomFile;
  }

}
