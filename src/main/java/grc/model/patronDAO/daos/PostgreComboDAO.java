/*
 * Turns any query into a list of code/description pairs, the kind used to fill a selection list.
 * Each call opens its own connection through ConectaDB, reads every row in result order into a new
 * BeanCombo, and closes the connection before returning.
 */
package grc.model.patronDAO.daos;

import grc.model.patronDAO.interfaces.ComboDAO;
import grc.recursos.beans.BeanCombo;
import grc.recursos.conexiones.ConectaDB;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class PostgreComboDAO implements ComboDAO {

    // Ejecuta la sentencia de funcion_sql: primera columna el codigo, segunda la descripcion
    public ArrayList<BeanCombo> listaData(String sql) throws Exception {
        ArrayList<BeanCombo> lista = new ArrayList<BeanCombo>();
        BeanCombo bean = null;
        System.out.println("SENTENCIA: " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            // The caller's text is run exactly as given, so the caller decides the table, filter
            // and order. A query with no rows gives an empty list, not null.
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanCombo();
                bean.setCodigo(rst.getInt(1));
                bean.setDescripcion(rst.getString(2));
                lista.add(bean);
            }
            rst.close();
            pstm.close();
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Closing in finally releases the connection even when the query throws. The
            // SQLException is printed first and then rethrown to the caller.
            if (conn != null) conn.close();
        }
        return lista;
    }
}
