/*
 * Maintains the video type catalogue in the segtipovideo table, mapping each row to a
 * BeanTipoVideo with a code, a name and an image field. Every method opens its own connection from
 * ConectaDB, prints the SQL it builds by concatenation, executes it with a plain Statement and
 * closes the connection in finally. Removal only flips the state column to 'I'; the two list
 * methods return 'A' rows only, while the lookups by code ignore the state. ObtenerUltimoTipovideo
 * predicts the next code from the current maximum, and ObtenerNombrevideo fetches only the image
 * field of one type.
 */
package grc.model.patronDAO.daos;

import grc.model.patronDAO.interfaces.TipoVideoDAO;
import grc.recursos.beans.BeanTipoVideo;
import grc.recursos.conexiones.ConectaDB;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class PostgreTipoVideoDAO implements TipoVideoDAO{

    /**
     * Active types sorted by name, with names upper-cased; the name column must hold no null,
     * since toUpperCase is called on every value read.
     */
    @Override
    public ArrayList<BeanTipoVideo> listarTipoVideo() throws Exception {
        ArrayList<BeanTipoVideo> lista = new ArrayList<>();
        BeanTipoVideo bean = null;
        String sql = "SELECT \"srlTipVidCodigo\",\"chrTipVidNombre\",\"chrTipVidImagen\"  FROM segtipovideo where \"chrTipVidEstado\" ='A' "
                + "order by \"chrTipVidNombre\" ";
        System.out.println("SENTENCIA: " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanTipoVideo(); 
                bean.setCodigo(rst.getInt(1));
                bean.setNombre(rst.getString(2).toUpperCase());
                bean.setImagen(rst.getString(3));
                lista.add(bean);
               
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

    /**
     * The state is fixed to 'A' and the code column is left out of the insert, so its value comes
     * from the table's default rather than from the bean.
     */
    @Override
    public void insertar(BeanTipoVideo bean) throws Exception {
        String sql = "INSERT INTO segtipovideo(\"chrTipVidNombre\",\"chrTipVidImagen\",\"chrTipVidEstado\") "
                + "VALUES('" + escapar(bean.getNombre()) + "','"+escapar(bean.getImagen())+"','"+"A"+"')";
        System.out.println("SENTENCIA: " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement stm = conn.createStatement();
            stm.executeUpdate(sql);
            stm.close();
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (conn != null) conn.close();
        }
    }

    /**
     * Soft delete: state 'I' hides the type from both list methods, but obtenerPorPK and
     * ObtenerNombrevideo still find it. A code with no match updates nothing and raises no error.
     */
    @Override
    public void eliminar(Integer codigo) throws Exception {
        String sql = "Update segtipovideo set \"chrTipVidEstado\" ='I' where \"srlTipVidCodigo\"='" + codigo + "'";
        System.out.println("SENTENCIA : " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement stm = conn.createStatement();
            stm.executeUpdate(sql);
            stm.close();
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (conn != null) conn.close();
        }
    }
    
    /**
     * Overwrites name and image of the row whose code equals bean.getCodigo(); the state is not
     * touched, so an inactive type stays inactive. If the code matches nothing, no row changes and
     * no error is raised.
     */
    @Override
    public void actualizar(BeanTipoVideo bean) throws Exception {
        String sql = "update segtipovideo set \"chrTipVidNombre\"='" + escapar(bean.getNombre()) + "', \"chrTipVidImagen\"='" + escapar(bean.getImagen()) +
                "' where \"srlTipVidCodigo\"='" +bean.getCodigo()+"'";
        System.out.println("SENTENCIA: " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement stm = conn.createStatement();
            stm.executeUpdate(sql);
            stm.close();
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (conn != null) conn.close();
        }
    }

    /**
     * Same active rows as listarTipoVideo, but ordered by code and with names exactly as stored.
     */
    @Override
    public ArrayList<BeanTipoVideo> listarTodos() throws Exception {
        ArrayList<BeanTipoVideo> lista = new ArrayList<>();
        BeanTipoVideo bean = null;
        String sql = "SELECT \"srlTipVidCodigo\",\"chrTipVidNombre\",\"chrTipVidImagen\" FROM segtipovideo where \"chrTipVidEstado\" ='A' order by \"srlTipVidCodigo\" ";
        System.out.println("SENTENCIA: " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanTipoVideo(); 
                bean.setCodigo(rst.getInt(1));
                bean.setNombre(rst.getString(2));
                bean.setImagen(rst.getString(3));
                lista.add(bean);
               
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
    

    /**
     * Returns the type with this code whatever its state, or null if no row matches; a null code
     * yields = null, which matches nothing.
     */
    @Override
    public BeanTipoVideo obtenerPorPK(Integer codigo) throws Exception {
        BeanTipoVideo bean = null;
        String sql = "SELECT  \"srlTipVidCodigo\",\"chrTipVidNombre\",\"chrTipVidImagen\" "
                + " FROM  segtipovideo where \"srlTipVidCodigo\"=" + codigo;
        System.out.println("SENTENCIA SQL : " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanTipoVideo();
                bean.setCodigo(rst.getInt(1));
                bean.setNombre(rst.getString(2));
                bean.setImagen(rst.getString(3));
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
     * Computes one more than the highest code, inactive rows included; for codes 1, 2 and 5 it
     * gives 6. An aggregate query returns one row even on an empty table, where max is NULL, NULL
     * + 1 is NULL and getInt maps SQL NULL to 0, so the bean then carries code 0. On success the
     * returned bean is never null.
     */
    @Override
    public BeanTipoVideo ObtenerUltimoTipovideo() throws Exception {
        BeanTipoVideo bean = null;
        String sql = "SELECT  max(\"srlTipVidCodigo\") + 1 FROM  segtipovideo";
        System.out.println("SENTENCIA SQL : " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanTipoVideo();
                bean.setCodigo(rst.getInt(1));
                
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
     * Returns a bean whose name field holds the type's image value, not its name; null when no row
     * has this code.
     */
    @Override
    public BeanTipoVideo ObtenerNombrevideo(Integer codigo) throws Exception {
        BeanTipoVideo bean = null;
        String sql = "SELECT \"chrTipVidImagen\" FROM  segtipovideo WHERE \"srlTipVidCodigo\"="+codigo;
        System.out.println("SENTENCIA SQL : " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanTipoVideo();
                bean.setNombre(rst.getString(1));
                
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

    // Duplica las comillas simples para que el valor no cierre el literal SQL
    private static String escapar(Object valor) {
        // A null field becomes the text null through String.valueOf and is written as that word;
        // for example It's becomes It''s.
        return String.valueOf(valor).replace("'", "''");
    }
    
}
