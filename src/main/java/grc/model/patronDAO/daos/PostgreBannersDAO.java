/*
 * Reads the banners shown on the portal from the segbanners table. listarPortal opens a new
 * connection from ConectaDB and runs one fixed query. It copies each row into a BeanBanners and
 * closes the connection before returning the list.
 */
package grc.model.patronDAO.daos;

import grc.model.patronDAO.interfaces.BannersDAO;
import grc.recursos.beans.BeanBanners;
import grc.recursos.conexiones.ConectaDB;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class PostgreBannersDAO implements BannersDAO{
    
    public ArrayList<BeanBanners> listarTodos() throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void insertar(BeanBanners bean) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void actualizar(BeanBanners bean) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public BeanBanners obtenerPorPK(Integer codigo) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void eliminar(Integer codigo) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }
     
    public ArrayList<BeanBanners> listarPortal() throws Exception {  
        ArrayList<BeanBanners> lista = new ArrayList<BeanBanners>();
        BeanBanners bean= null; 
        // Only active rows (estado 'A') are returned, newest first by datSegBanFecha, with at most
        // 12 rows. The three columns are named explicitly, so the getters below can read them by
        // position 1 to 3.
        String sql="SELECT \"srlSegBanCodigo\",\"chrSegBanImagen\",\"chrSegBanUrl\" FROM segbanners where "
                + "\"chrSegBanEstado\" ='A' order by \"datSegBanFecha\" desc limit 12"; 

        System.out.println("SENTENCIA: "+sql);
        Connection conn=null;
        try {
            conn=new ConectaDB().getConnection();
            Statement pstm=conn.createStatement();                                      
            ResultSet rst= pstm.executeQuery(sql);             
            while(rst.next()){
                bean= new BeanBanners();
                bean.setCodigo(rst.getInt(1));
                bean.setImagen(rst.getString(2));
                bean.setUrl(rst.getString(3));
                lista.add(bean);
             }
            rst.close();
            pstm.close();
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
     }finally{
            // Runs on both success and failure, so the connection is released even when the query
            // throws.
            if (conn != null) conn.close();
        }
        return lista;
    }
 
}
