/*
 * Stores and reads contact messages in the segcontactenos table. insertar writes a new row with
 * state 'A'. listarTodos returns only 'A' rows, highest code first. eliminar sets a row to 'I' so
 * it drops out of that list, while detalleContactenos still finds any row by its code whatever its
 * state. Every method opens its own connection from ConectaDB and closes it in finally, and the
 * shared leer helper turns each row into a bean.
 */
package grc.model.patronDAO.daos;

import grc.model.patronDAO.interfaces.ContactenosDAO;
import grc.recursos.beans.BeanContactenos;
import grc.recursos.conexiones.ConectaDB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class PostgreContactenosDAO implements ContactenosDAO {

    public ArrayList<BeanContactenos> listarTodos() throws Exception {
        ArrayList<BeanContactenos> lista = new ArrayList<BeanContactenos>();
        // Filtering on 'A' hides the rows that eliminar has set to 'I'. Descending order on the
        // code puts the highest code first.
        String sql = "SELECT * FROM segcontactenos where \"chrSegConEstado\" ='A' "
                + "order by \"srlSegConCodigo\" desc";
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

    public void insertar(BeanContactenos bean) throws Exception {
        // The code column is left out of the list, so its value comes from the table's default.
        // The state is written as the literal 'A', so a new message appears in listarTodos at
        // once.
        String sql = "INSERT INTO segcontactenos(\"chrSegConNombre\",\"chrSegConApellido\",\"chrSegConEmail\",\"chrSegConDireccion\","
                + "\"chrSegConAsunto\",\"txtSegConMensaje\",\"chrSegConEstado\") VALUES(?,?,?,?,?,?,'A')";
        System.out.println("SENTENCIA: " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            PreparedStatement stm = conn.prepareStatement(sql);
            // Parameter positions 1 to 6 must follow the column order in the INSERT text. Swapping
            // two text fields here would store them in each other's columns without any error.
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
            // This catch takes any Exception, prints it and rethrows it unchanged, so the caller
            // sees the original failure. The connection is still closed by finally.
            throw e;
        } finally {
            if (conn != null) conn.close();
        }
    }

    public void eliminar(Integer codigo) throws Exception {
        // Deletion only changes the state to 'I' and the row stays in the table.
        // detalleContactenos does not filter on state, so it can still return the row.
        String sql = "Update segcontactenos set \"chrSegConEstado\" ='I' where \"srlSegConCodigo\"=?";
        System.out.println("SENTENCIA SQL : " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            PreparedStatement stm = conn.prepareStatement(sql);
            // Unboxing codigo throws NullPointerException if the caller passes null. A code that
            // matches no row updates nothing and raises no error.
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

    public BeanContactenos detalleContactenos(Integer codigo) throws Exception {
        BeanContactenos bean = null;
        String sql = "SELECT * FROM segcontactenos where \"srlSegConCodigo\"=?";
        System.out.println("SENTENCIA SQL : " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            PreparedStatement pstm = conn.prepareStatement(sql);
            pstm.setInt(1, codigo);
            ResultSet rst = pstm.executeQuery();
            // If no row matches, bean stays null and the method returns null. If several rows
            // matched, each would overwrite the one before and the last one read would be
            // returned.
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
     * Reads by position, so it assumes SELECT * gives the code first, then nombre, apellido,
     * email, direccion, asunto and mensaje. Any change to the table's column order would shift
     * every field.
     */
    private BeanContactenos leer(ResultSet rst) throws SQLException {
        BeanContactenos bean = new BeanContactenos();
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
