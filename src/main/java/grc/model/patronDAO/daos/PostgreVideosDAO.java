/*
 * Stores and reads video entries in the segvideos table, mapping them to BeanVideos. Each method
 * opens a connection from ConectaDB, builds and prints its SQL, runs it with a plain Statement and
 * closes the connection in finally. Videos are hidden rather than deleted by setting the state
 * column to 'I'; the listing and display queries keep only 'A' rows, while obtenerPorPK and
 * ObtenerNombrevideo ignore the state. The SELECT * queries read columns by position, so they
 * depend on the physical column order of segvideos, which the mappings take as id, title, file,
 * URL, duration, publication date, state and type.
 */
package grc.model.patronDAO.daos;

import grc.model.patronDAO.interfaces.VideosDAO;
import grc.recursos.beans.BeanVideos;
import grc.recursos.conexiones.ConectaDB;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class PostgreVideosDAO implements VideosDAO{

    /**
     * Active videos, latest publication date first. Position 8, the type, is not read here, so
     * these beans carry no type set from the database.
     */
    @Override
    public ArrayList<BeanVideos> listarTodos() throws Exception {
        ArrayList<BeanVideos> lista = new ArrayList<>();
        BeanVideos bean = null;
        String sql = "SELECT * FROM segvideos where \"ChrSegVidEstado\" ='A' order by \"dateSegVidFechaPub\" desc";
        System.out.println("SENTENCIA: " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanVideos();
                bean.setCodigo(rst.getInt(1));
                bean.setTitulo(rst.getString(2));
                bean.setArchivo(rst.getString(3));
                bean.setUrlVideo(rst.getString(4));
                bean.setDuracion(rst.getString(5));
                bean.setFecha(rst.getString(6));
                bean.setEstado(rst.getString(7));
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
     * Adds a video with state 'A'. The publication date is taken from the bean as text inside a
     * quoted literal, so it must be in a form the database accepts for that column. The type is
     * concatenated without quotes, so it goes in as a number.
     */
    @Override
    public void insertar(BeanVideos bean) throws Exception {
        String sql = "INSERT INTO segvideos(\"chrSegVidTitulo\",\"chrSegVidFotito\",\"ChrSegVidUrlVideo\",\"ChrSegVidDuracion\", \"dateSegVidFechaPub\", \"ChrSegVidEstado\", \"intSegVidTipo\") "
                + "VALUES('" + escapar(bean.getTitulo()) + "','"+escapar(bean.getArchivo())+"','"+escapar(bean.getUrlVideo())+"','"+escapar(bean.getDuracion())+"','"+escapar(bean.getFecha())+"','"+"A"+"', "+bean.getTipo()+")";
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
     * Soft delete: state 'I' drops the video from listarTodos, listarVideos and mostrarVideo. A
     * code with no match updates nothing and raises no error.
     */
    @Override
    public void eliminar(Integer codigo) throws Exception {
        String sql = "Update segvideos set \"ChrSegVidEstado\" ='I' where \"srlSegVidId\"='" + codigo + "'";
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
     * Every listed column, type and date included, is overwritten from the bean while the state is
     * kept, so a caller editing one field must first fill the rest, as obtenerPorPK does for
     * exactly these fields. A code with no match changes nothing.
     */
    @Override
    public void actualizar(BeanVideos bean) throws Exception {
        String sql = "update segvideos set "
                + "\"chrSegVidTitulo\"='" + escapar(bean.getTitulo()) +"'," 
                + " \"chrSegVidFotito\"='" + escapar(bean.getArchivo()) + "'," 
                + " \"ChrSegVidUrlVideo\"='" + escapar(bean.getUrlVideo()) + "'," 
                + " \"ChrSegVidDuracion\"='" + escapar(bean.getDuracion()) + "'," 
                + " \"dateSegVidFechaPub\"='" + escapar(bean.getFecha()) +"', "
                + " \"intSegVidTipo\"=" + bean.getTipo()
                + " where \"srlSegVidId\"='" +bean.getCodigo()+"'";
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
     * Loads one video by code regardless of state, filling every field that actualizar writes
     * back; returns null when no row matches.
     */
    @Override
    public BeanVideos obtenerPorPK(Integer codigo) throws Exception {
        BeanVideos bean = null;
        String sql = "SELECT  *"
                + "  FROM  segvideos where \"srlSegVidId\"=" + codigo;
        System.out.println("SENTENCIA SQL : " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanVideos();
                bean.setCodigo(rst.getInt(1));
                bean.setTitulo(rst.getString(2));
                bean.setArchivo(rst.getString(3));
                bean.setUrlVideo(rst.getString(4));
                bean.setDuracion(rst.getString(5));
                bean.setFecha(rst.getString(6));
                // Position 8 of SELECT * is read as the type; listarTodos never reads it.
                bean.setTipo(rst.getInt(8));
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
     * Computes one more than the highest id, inactive rows included; for ids 3 and 7 it gives 8.
     * An empty table makes max NULL, NULL + 1 stays NULL and getInt maps it to 0, so the bean then
     * has code 0. The aggregate always returns one row, so on success the bean is not null.
     */
    @Override
    public BeanVideos ObtenerUltimoVideo() throws Exception {
        BeanVideos bean = null;
        String sql = "SELECT  max(\"srlSegVidId\") + 1 FROM  segvideos";
        System.out.println("SENTENCIA SQL : " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanVideos();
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
     * Active videos of one type, highest id first, with upper-cased titles, so titles must be
     * non-null. Duration is not selected and the date sits at position 5, so these positions
     * differ from listarTodos.
     */
    @Override
    public ArrayList<BeanVideos> listarVideos(Integer  codigoTipo) throws Exception {
        ArrayList<BeanVideos> lista = new ArrayList<>();
        BeanVideos bean = null;
        String sql = "SELECT \"srlSegVidId\",\"chrSegVidTitulo\",\"chrSegVidFotito\",\"ChrSegVidUrlVideo\",\"dateSegVidFechaPub\" "
                + "FROM segvideos "
                + "WHERE \"ChrSegVidEstado\" ='A' and \"intSegVidTipo\" = '" + codigoTipo + "' "
                + "ORDER BY \"srlSegVidId\" desc";
        System.out.println("SENTENCIA: " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanVideos(); 
                bean.setCodigo(rst.getInt(1));
                bean.setTitulo(rst.getString(2).toUpperCase());
                bean.setArchivo(rst.getString(3));
                bean.setUrlVideo(rst.getString(4));
                bean.setFecha(rst.getString(5));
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
     * Fetches id, title and URL of one active video; an inactive or unknown code, or a null one,
     * returns null.
     */
    @Override
    public BeanVideos mostrarVideo(Integer codigo) throws Exception {
         BeanVideos bean = null;
        String sql = "SELECT  \"srlSegVidId\", \"chrSegVidTitulo\",\"ChrSegVidUrlVideo\""
                + "FROM  segvideos "
                + "WHERE \"ChrSegVidEstado\"='A' AND \"srlSegVidId\"="+codigo;
        System.out.println("SENTENCIA SQL : " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanVideos();
                bean.setCodigo(rst.getInt(1));
                bean.setTitulo(rst.getString(2));
                bean.setUrlVideo(rst.getString(3));
                
                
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
     * Returns only the file column, stored in the bean's archivo field, whatever the state; null
     * if no row has this code.
     */
    @Override
    public BeanVideos ObtenerNombrevideo(Integer codigo) throws Exception {
        BeanVideos bean = null;
        String sql = "SELECT \"chrSegVidFotito\" FROM  segvideos WHERE \"srlSegVidId\"="+codigo;
        System.out.println("SENTENCIA SQL : " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanVideos();
                bean.setArchivo(rst.getString(1));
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
        // String.valueOf turns a null field into the text null, which is written as that word; for
        // example Don't becomes Don''t inside the literal.
        return String.valueOf(valor).replace("'", "''");
    }
    
}
