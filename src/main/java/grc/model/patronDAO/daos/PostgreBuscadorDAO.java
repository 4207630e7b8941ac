/*
 * Searches the segbuscador table for entries whose palabra clave contains the given text. It
 * returns every matching row as a BeanBuscador and opens and closes a connection on each call.
 */
package grc.model.patronDAO.daos;

import grc.model.patronDAO.interfaces.BuscadorDAO;
import grc.recursos.beans.BeanBuscador;
import grc.recursos.conexiones.ConectaDB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class PostgreBuscadorDAO implements BuscadorDAO{
    
    public ArrayList<BeanBuscador> obtenerBusqueda(String palabraClave) throws Exception{
        
        ArrayList<BeanBuscador> lista = new ArrayList<BeanBuscador>();        
        BeanBuscador bean= null;
        
        String sql="select * from segbuscador where \"chrSegBusPalabraClave\" like ?";                
         System.out.println("SENTENCIA SQL : "+sql);
            Connection conn=null;
            try{
                conn=new ConectaDB().getConnection();
                PreparedStatement pstm=conn.prepareStatement(sql);
                // The text is bound as a parameter wrapped in %, so "agua" becomes %agua% and
                // matches any keyword containing it. LIKE is case-sensitive, any % or _ in the
                // input acts as a wildcard, and a null argument becomes the literal text %null%.
                pstm.setString(1, "%"+palabraClave+"%");
                ResultSet rst= pstm.executeQuery();
                while(rst.next()){
                    bean=new BeanBuscador();
                    // Positions 1 to 6 of SELECT * map to codigo, titulo, palabraclave, enlace,
                    // comentario and estado, so this relies on the table's column order. Rows of
                    // any estado are included.
                    bean.setCodigo(rst.getInt(1));
                    bean.setTitulo(rst.getString(2));
                    bean.setPalabraclave(rst.getString(3));
                    bean.setEnlace(rst.getString(4));
                    bean.setComentario(rst.getString(5));
                    bean.setEstado(rst.getString(6));                    
                    lista.add(bean);
                }
                rst.close();
                pstm.close();
            } catch (SQLException e) {
                e.printStackTrace();
                throw e;
            }finally{
                if (conn != null) conn.close();
            }
        return lista;
    }
}
