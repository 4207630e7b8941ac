/*
 * Reads pop-up entries from the PostgreSQL table segpopup for the portal and maps them to
 * BeanPopup objects holding id, title, image and URL. listarPortal and listarPortalTodos run the
 * same query and mapping with different row caps. Each opens its own ConectaDB connection and
 * closes it in finally.
 */
package grc.model.patronDAO.daos;

import grc.model.patronDAO.interfaces.PopupDAO;
import grc.recursos.beans.BeanPopup;
import grc.recursos.conexiones.ConectaDB;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class PostgrePopupDAO implements PopupDAO{

    @Override
    public ArrayList<BeanPopup> listarTodos() throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void insertar(BeanPopup bean) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void actualizar(BeanPopup bean) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public BeanPopup obtenerPorPK(Integer codigo) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void eliminar(Integer codigo) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    @Override
    public ArrayList<BeanPopup> listarPortal() throws Exception {
        ArrayList<BeanPopup> lista = new ArrayList<>();
        BeanPopup bean = null;
        // The select list names its four columns, so positions 1–4 follow this list rather than
        // the table's layout, and other columns never reach the bean.
        String sql = "SELECT \"srlSegPopCodigo\",\"chrSegPopTitulo\",\"chrSegPopImagen\",\"chrSegPopUrl\" FROM segpopup where \"chrSegPopEstado\" ='A' order by \"datSegPopFecha\" desc limit 4";
        System.out.println("SENTENCIA: " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanPopup();
                bean.setCodigo(rst.getInt(1));
                bean.setTitulo(rst.getString(2));
                bean.setImagen(rst.getString(3));
                bean.setUrl(rst.getString(4));
                lista.add(bean);
            }
            rst.close();
            pstm.close();
        } catch (SQLException e) {
            e.printStackTrace();
            // A SQLException is printed and rethrown, and the finally block still closes the
            // connection.
            throw e;
        } finally {
            if (conn != null) conn.close();
        }
        return lista;
    }
    
    @Override
    public ArrayList<BeanPopup> listarPortalTodos() throws Exception {
        ArrayList<BeanPopup> lista = new ArrayList<>();
        BeanPopup bean = null;
        String sql = "SELECT \"srlSegPopCodigo\",\"chrSegPopTitulo\",\"chrSegPopImagen\",\"chrSegPopUrl\" FROM segpopup where \"chrSegPopEstado\" ='A' order by \"datSegPopFecha\" desc limit 9";
        System.out.println("SENTENCIA: " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanPopup();
                bean.setCodigo(rst.getInt(1));
                bean.setTitulo(rst.getString(2));
                bean.setImagen(rst.getString(3));
                bean.setUrl(rst.getString(4));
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
    
}
