/*
 * Runs a combo-list query chosen by key: tipoSQL is looked up in the grc.funciones.funcion_sql
 * bundle, and the SQL text found there is handed to the ComboDAO from the PostgreSQL factory.
 */
package grc.funciones;

import grc.model.patronDAO.factorias.DAOFactory;
import grc.model.patronDAO.interfaces.ComboDAO;
import grc.recursos.beans.BeanCombo;

import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FuncionComboDinamico {
    public static ArrayList<BeanCombo> cargaCombo(String tipoSQL){
    ArrayList<BeanCombo> listado = null;
    try {
            DAOFactory factoria=DAOFactory.getDAOFactory(DAOFactory.POSTGRE);
            ComboDAO dao= factoria.getComboDAO();
            ResourceBundle rec=ResourceBundle.getBundle("grc.funciones.funcion_sql");
            listado = dao.listaData(rec.getString(tipoSQL));
    } catch (Exception ex) {
            // Any failure, including a missing bundle key, is only logged, so callers get null
            // instead of an exception.
            Logger.getLogger(FuncionComboDinamico.class.getName()).log(Level.SEVERE, null, ex);
    }
      return listado;
    }

}
