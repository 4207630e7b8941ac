/*
 * Stores and reads suggestion messages in the segsugerencias table. insertar adds rows in state
 * 'A'. listarTodos lists only those rows, highest code first, and eliminar moves a row to 'I' so
 * it is no longer listed. detalleSugerencias reads one row by code without looking at its state.
 * Every method uses its own ConectaDB connection closed in finally, and rows are mapped by the
 * shared leer helper.
 */
package grc.model.patronDAO.daos;

import grc.model.patronDAO.interfaces.SugerenciasDAO;
import grc.recursos.beans.BeanSugerencias;
import grc.recursos.conexiones.ConectaDB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class PostgreSugerenciasDAO implements SugerenciasDAO {

    public ArrayList<BeanSugerencias> listarTodos() throws Exception {
        ArrayList<BeanSugerencias> lista = new ArrayList<BeanSugerencias>();
        // The 'A' filter is what makes eliminar's soft delete take effect in the listing.
        // Descending code order puts the highest code first.
        String sql = "SELECT * FROM segsugerencias where \"chrSegSugEstado\" ='A' "
                + "order by \"srlSegSugCodigo\" desc";
        System.out.println("SENTENCIA: " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                lista.add(leer(rst));
            }
            rst.close();
            pstm.close();
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (conn != null) conn.close();
        }
        return lista;
    }

    public void insertar(BeanSugerencias bean) throws Exception {
        // The code column is left to the table's default. The state literal 'A' means each new
        // suggestion is listed immediately.
        String sql = "INSERT INTO segsugerencias(\"chrSegSugNombre\",\"chrSegSugApellido\",\"chrSegSugEmail\",\"chrSegSugDireccion\","
                + "\"chrSegSugAsunto\",\"txtSegSugMensaje\",\"chrSegSugEstado\") VALUES(?,?,?,?,?,?,'A')";
        System.out.println("SENTENCIA: " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            PreparedStatement stm = conn.prepareStatement(sql);
            // The six placeholders are filled in the same order as the six named columns. The
            // bean's code is ignored on insert.
            stm.setString(1, bean.getNombre());
            stm.setString(2, bean.getApellido());
            stm.setString(3, bean.getEmail());
            stm.setString(4, bean.getDireccion());
            stm.setString(5, bean.getAsunto());
            stm.setString(6, bean.getMensaje());
            stm.executeUpdate();
            stm.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Failures of any kind are printed and rethrown unchanged, and the connection still
            // closes in finally.
            throw e;
        } finally {
            if (conn != null) conn.close();
        }
    }

    public void eliminar(Integer codigo) throws Exception {
        // Only the state changes to 'I'. The row remains in the table and is still reachable by
        // detalleSugerencias.
        String sql = "Update segsugerencias set \"chrSegSugEstado\" ='I' where \"srlSegSugCodigo\"=?";
        System.out.println("SENTENCIA SQL : " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            PreparedStatement stm = conn.prepareStatement(sql);
            // A null codigo throws NullPointerException when unboxed. A code with no row changes
            // nothing and reports no error.
            stm.setInt(1, codigo);
            stm.executeUpdate();
            stm.close();
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (conn != null) conn.close();
        }
    }

    public BeanSugerencias detalleSugerencias(Integer codigo) throws Exception {
        BeanSugerencias bean = null;
        String sql = "SELECT * FROM segsugerencias where \"srlSegSugCodigo\"=?";
        System.out.println("SENTENCIA SQL : " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            PreparedStatement pstm = conn.prepareStatement(sql);
            pstm.setInt(1, codigo);
            ResultSet rst = pstm.executeQuery();
            // The result is null when no row has that code. If several did, the last row read
            // would be returned.
            while (rst.next()) {
                bean = leer(rst);
            }
            rst.close();
            pstm.close();
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (conn != null) conn.close();
        }
        return bean;
    }

    /**
     * Positional mapping of columns 1 to 7 to code, nombre, apellido, email, direccion, asunto and
     * mensaje. It depends on the column order SELECT * returns.
     */
    private BeanSugerencias leer(ResultSet rst) throws SQLException {
        BeanSugerencias bean = new BeanSugerencias();
        bean.setCodigo(rst.getInt(1));
        bean.setNombre(rst.getString(2));
        bean.setApellido(rst.getString(3));
        bean.setEmail(rst.getString(4));
        bean.setDireccion(rst.getString(5));
        bean.setAsunto(rst.getString(6));
        bean.setMensaje(rst.getString(7));
        return bean;
    }
}
