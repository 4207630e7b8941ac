/*
 * Reads and writes news rows in the PostgreSQL table segnoticias and maps each row to a
 * BeanNoticias. Every method opens its own connection from ConectaDB, runs one statement, copies
 * the result columns by position into beans, and closes the connection in finally, so calls share
 * no connection or state. Reads by SELECT * depend on the table's column order: 1 id, 2
 * publication date, 3 title, 4 content, 5 link, 6 source, 7–11 photos, 12 state, 13 description.
 * State 'A' marks a visible item and 'I' a removed one, and the list queries return only 'A' rows,
 * newest first, capped at 15, 10 or 25.
 */
package grc.model.patronDAO.daos;

import grc.model.patronDAO.interfaces.NoticiasDAO;
import grc.recursos.beans.BeanNoticias;
import grc.recursos.conexiones.ConectaDB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;

public class PostgreNoticiasDAO implements NoticiasDAO {

    @Override
    public void actualizar(BeanNoticias bean) throws Exception {
        String sql = "update segnoticias set \"dateSegNotFechaPub\"=?, \"chrSegNotTitulo\"=?, \"txtSegNotContenido\"=?, \"ChrSegNotLink\"=?, \"ChrSegNotFuente\"=?, "
                + "\"ChrSegNotFoto1\"=?, \"ChrSegNotFoto2\"=?, \"ChrSegNotFoto3\"=?, \"ChrSegNotFoto4\"=?,"
                +" \"ChrSegNotFoto5\"=?, \"chrSegNotDescripcion\"=? where \"srlSegNotId\"=?";
        System.out.println("SENTENCIA: " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            PreparedStatement stm = conn.prepareStatement(sql);
            // The date arrives as a String. Binding it with Types.OTHER makes the PostgreSQL
            // driver send it without a text type, so the server converts it to the column's date
            // type instead of failing on a varchar-to-date assignment.
            stm.setObject(1, bean.getFecha(), Types.OTHER);
            stm.setString(2, bean.getTitulo());
            stm.setString(3, bean.getContenido());
            stm.setString(4, bean.getLink());
            stm.setString(5, bean.getFuente());
            stm.setString(6, bean.getFoto1());
            stm.setString(7, bean.getFoto2());
            stm.setString(8, bean.getFoto3());
            stm.setString(9, bean.getFoto4());
            stm.setString(10, bean.getFoto5());
            stm.setString(11, bean.getDescripcion());
            // The twelfth placeholder is the where-clause id, so it must stay last if columns are
            // added to the set list.
            stm.setInt(12, bean.getCodigo());
            stm.executeUpdate();
            stm.close();
            // The connection is closed here on success and again in finally. JDBC defines close on
            // an already closed connection as a no-op, so the second call has no effect.
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is logged and rethrown unchanged, so callers still see the failure.
            // The finally block closes the connection either way.
            throw e;
        } finally {
            if (conn != null) conn.close();
        }
    }

    @Override
    public ArrayList<BeanNoticias> listarTodos() throws Exception {
        ArrayList<BeanNoticias> lista = new ArrayList<BeanNoticias>();
        BeanNoticias bean = null;
        String sql = "SELECT * FROM segnoticias where \"ChrSegNotEstado\" ='A'order by \"dateSegNotFechaPub\" desc limit 15";
        System.out.println("SENTENCIA: " + sql);
        Connection conn = null;        
        try
        {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {                
                bean = new BeanNoticias();
                bean.setCodigo(rst.getInt(1));
                bean.setFecha(rst.getString(2));
                bean.setTitulo(rst.getString(3));
                bean.setContenido(rst.getString(4));
                bean.setLink(rst.getString(5));
                bean.setFuente(rst.getString(6));
                bean.setFoto1(rst.getString(7));
                bean.setFoto2(rst.getString(8));
                bean.setFoto3(rst.getString(9));
                bean.setFoto4(rst.getString(10));
                bean.setFoto5(rst.getString(11));
                // The list methods copy the state column, unlike the single-item lookups further
                // down.
                bean.setEstado(rst.getString(12));
                bean.setDescripcion(rst.getString(13));
                lista.add(bean);
            }
            rst.close();
            pstm.close();
        }
        catch(SQLException e)
        { 
            e.printStackTrace();            
            // Only SQLException is caught and logged here. Other exceptions propagate without the
            // stack trace print, though finally still closes the connection.
            throw e;
        }
        finally
        {
            if (conn != null) conn.close();
        }
        return lista;
    }
    
    @Override
    public ArrayList<BeanNoticias> listarTodosRss() throws Exception {
        ArrayList<BeanNoticias> lista = new ArrayList<BeanNoticias>();
        BeanNoticias bean = null;
        String sql = "SELECT * FROM segnoticias where \"ChrSegNotEstado\" ='A'order by \"dateSegNotFechaPub\" desc limit 10";
        System.out.println("SENTENCIA: " + sql);
        Connection conn = null;        
        try
        {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {                
                bean = new BeanNoticias();
                bean.setCodigo(rst.getInt(1));
                bean.setFecha(rst.getString(2));
                bean.setTitulo(rst.getString(3));
                bean.setContenido(rst.getString(4));
                bean.setLink(rst.getString(5));
                bean.setFuente(rst.getString(6));
                bean.setFoto1(rst.getString(7));
                bean.setFoto2(rst.getString(8));
                bean.setFoto3(rst.getString(9));
                bean.setFoto4(rst.getString(10));
                bean.setFoto5(rst.getString(11));
                bean.setEstado(rst.getString(12));
                bean.setDescripcion(rst.getString(13));
                lista.add(bean);
            }
            rst.close();
            pstm.close();
        }
        catch(SQLException e)
        { 
            e.printStackTrace();            
            throw e;
        }
        finally
        {
            if (conn != null) conn.close();
        }
        return lista;
    }

    @Override
    public void insertar(BeanNoticias bean) throws Exception {
        String sql = "INSERT INTO segnoticias("
                + "\"dateSegNotFechaPub\","
                + "\"chrSegNotTitulo\","
                + "\"txtSegNotContenido\","
                + "\"ChrSegNotLink\", "
                + "\"ChrSegNotFuente\", "
                + "\"ChrSegNotFoto1\", "
                + "\"ChrSegNotFoto2\","
                + "\"ChrSegNotFoto3\","
                + "\"ChrSegNotFoto4\", "
                + "\"ChrSegNotFoto5\", "
                + "\"ChrSegNotEstado\", "
                + "\"chrSegNotDescripcion\") "
                + "VALUES(?,?,?,?,?,?,?,?,?,?,'A',?)";
        System.out.println("SENTENCIA: " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            PreparedStatement stm = conn.prepareStatement(sql);
            stm.setObject(1, bean.getFecha(), Types.OTHER);
            stm.setString(2, bean.getTitulo());
            stm.setString(3, bean.getContenido());
            stm.setString(4, bean.getLink());
            stm.setString(5, bean.getFuente());
            stm.setString(6, bean.getFoto1());
            stm.setString(7, bean.getFoto2());
            stm.setString(8, bean.getFoto3());
            stm.setString(9, bean.getFoto4());
            stm.setString(10, bean.getFoto5());
            stm.setString(11, bean.getDescripcion());
            stm.executeUpdate();
            stm.close();
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (conn != null) conn.close();
        }
    }

    @Override
    public BeanNoticias obtenerPorPK(Integer codigo) throws Exception {
        BeanNoticias bean = null;
        String sql = "SELECT *  FROM  segnoticias where \"srlSegNotId\"=" + codigo;
        System.out.println("SENTENCIA SQL : " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanNoticias();
                bean.setCodigo(rst.getInt(1));
                bean.setFecha(rst.getString(2));
                bean.setTitulo(rst.getString(3));
                bean.setContenido(rst.getString(4));
                bean.setLink(rst.getString(5));
                bean.setFuente(rst.getString(6));
                bean.setFoto1(rst.getString(7));
                bean.setFoto2(rst.getString(8));
                bean.setFoto3(rst.getString(9));
                bean.setFoto4(rst.getString(10));
                bean.setFoto5(rst.getString(11));
                bean.setDescripcion(rst.getString(13));
            }
            rst.close();
            pstm.close();
        }
        catch(SQLException e)
        {
            e.printStackTrace();           
            throw e;
        }
        finally
        {
            if (conn != null) conn.close();
        }
        return bean;
    }

   

    // Soft delete: marks the news item as inactive
    @Override
    public void eliminar(Integer codigo) throws Exception {
        String sql = "Update segnoticias set \"ChrSegNotEstado\" ='I'where \"srlSegNotId\"='" + codigo + "'";
        System.out.println("SENTENCIA SQL : " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement stm = conn.createStatement();
            stm.executeUpdate(sql);
            stm.close();
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (conn != null) conn.close();
        }

    }
    
    /**
     * Uses the same query and column mapping as obtenerPorPK. Returns null when the id does not
     * exist and leaves the state field unset.
     */
    public BeanNoticias detalleNoticia(Integer codigo) throws Exception {
        BeanNoticias bean = null;
        String sql = "SELECT  *  FROM  segnoticias where \"srlSegNotId\"=" + codigo;
        System.out.println("SENTENCIA SQL : " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanNoticias();
                bean.setCodigo(rst.getInt(1));
                bean.setFecha(rst.getString(2));
                bean.setTitulo(rst.getString(3));
                bean.setContenido(rst.getString(4));
                bean.setLink(rst.getString(5));
                bean.setFuente(rst.getString(6));
                bean.setFoto1(rst.getString(7));
                bean.setFoto2(rst.getString(8));
                bean.setFoto3(rst.getString(9));
                bean.setFoto4(rst.getString(10));
                bean.setFoto5(rst.getString(11));
                bean.setDescripcion(rst.getString(13));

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
    
    @Override
    public ArrayList<BeanNoticias> listaPortal() throws Exception {
        ArrayList<BeanNoticias> lista = new ArrayList<>();
        BeanNoticias bean = null;
        String sql = "SELECT * FROM segnoticias where \"ChrSegNotEstado\" ='A' order by \"dateSegNotFechaPub\" desc limit 25";
        System.out.println("SENTENCIA: " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanNoticias();
                bean.setCodigo(rst.getInt(1));
                bean.setFecha(rst.getString(2));
                bean.setTitulo(rst.getString(3));
                bean.setContenido(rst.getString(4));
                bean.setLink(rst.getString(5));
                bean.setFuente(rst.getString(6));
                bean.setFoto1(rst.getString(7));
                bean.setFoto2(rst.getString(8));
                bean.setFoto3(rst.getString(9));
                bean.setFoto4(rst.getString(10));
                bean.setFoto5(rst.getString(11));
                bean.setEstado(rst.getString(12));
                // toLowerCase uses the JVM default locale. A NULL description raises
                // NullPointerException, which the SQLException handler does not catch, though
                // finally still closes the connection.
                bean.setDescripcion(rst.getString(13).toLowerCase());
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

    // Returns a bean whose codigo holds the next id (max id + 1)
    @Override
    public BeanNoticias ObtenerNombrenoticia(Integer codigo) throws Exception {    
    BeanNoticias bean = null;
        String sql = "SELECT  max(\"srlSegNotId\") + 1 FROM  segnoticias";
        System.out.println("SENTENCIA SQL : " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanNoticias();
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
    
}
