/*
 * Reads public-works records from the PostgreSQL table segobras and maps each row to a BeanObras,
 * using a fresh ConectaDB connection per call that is closed in finally. listaPortal returns the
 * newest active rows for the portal, and detalleObra loads a single row by id. Both read columns
 * by position. This table has no source column, so positions differ from the news table: 1 id, 2
 * date, 3 title, 4 content, 5 link, 6–10 photos, 11 state, 12 description.
 */
package grc.model.patronDAO.daos;

import grc.model.patronDAO.interfaces.ObrasDAO;
import grc.recursos.beans.BeanObras;
import grc.recursos.conexiones.ConectaDB;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class PostgreObrasDAO implements ObrasDAO{

    @Override
    public ArrayList<BeanObras> listarTodos() throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void insertar(BeanObras bean) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void actualizar(BeanObras bean) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public BeanObras obtenerPorPK(Integer codigo) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void eliminar(Integer codigo) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    /**
     * Returns up to 25 rows with state 'A', newest date first, as a new list that is empty when
     * none match. A SQLException is logged and rethrown.
     */
    public ArrayList<BeanObras> listaPortal() throws Exception {
        ArrayList<BeanObras> lista = new ArrayList<>();
        BeanObras bean = null;
        String sql = "SELECT * FROM segobras where \"ChrSegObrEstado\" ='A' order by \"dateSegObrFecha\" desc limit 25";
        System.out.println("SENTENCIA: " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanObras();
                bean.setCodigo(rst.getInt(1));
                bean.setFecha(rst.getString(2));
                bean.setTitulo(rst.getString(3));
                bean.setContenido(rst.getString(4));
                bean.setLink(rst.getString(5));
                bean.setFoto1(rst.getString(6));
                bean.setFoto2(rst.getString(7));
                bean.setFoto3(rst.getString(8));
                bean.setFoto4(rst.getString(9));
                bean.setFoto5(rst.getString(10));
                bean.setEstado(rst.getString(11));
                // The description comes from column 12 here, one position earlier than in the news
                // table, because this table has no source column.
                bean.setDescripcion(rst.getString(12));
                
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

    @Override
    public BeanObras detalleObra(Integer codigo) throws Exception {
        BeanObras bean = null;
        String sql = "SELECT  *  FROM  segobras where \"srlSegObrId\"=" + codigo;
        System.out.println("SENTENCIA SQL : " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanObras();
                bean.setCodigo(rst.getInt(1));
                bean.setFecha(rst.getString(2));
                bean.setTitulo(rst.getString(3));
                bean.setContenido(rst.getString(4));
                bean.setLink(rst.getString(5));
                bean.setFoto1(rst.getString(6));
                bean.setFoto2(rst.getString(7));
                bean.setFoto3(rst.getString(8));
                bean.setFoto4(rst.getString(9));
                bean.setFoto5(rst.getString(10));
                bean.setDescripcion(rst.getString(12));

            }
            rst.close();
            pstm.close();
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // The connection closes whether the query succeeds or fails.
            if (conn != null) conn.close();
        }
        return bean;
    }
}
