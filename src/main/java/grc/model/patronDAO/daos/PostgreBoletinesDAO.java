/*
 * Stores bulletin records in the PostgreSQL table segboletin. Each method opens its own connection
 * through ConectaDB, runs one statement, maps rows into BeanBoletines by column position and
 * closes the connection in finally, so calls share no state. Deletion is logical: rows are marked
 * with estado 'I', and every listing filters on estado 'A'. Removed bulletins therefore drop out
 * of the lists but can still be loaded by obtenerPorPK. The listing methods differ only in their
 * tipo filter and row limit.
 */
package grc.model.patronDAO.daos;

import grc.model.patronDAO.interfaces.BoletinesDAO;
import grc.recursos.beans.BeanBoletines;
import grc.recursos.conexiones.ConectaDB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class PostgreBoletinesDAO implements BoletinesDAO {
    
    /**
     * Adds a bulletin. The four placeholders take titulo, archivo, fecha and tipo in that order.
     * estado is fixed to 'A' in the SQL, so every new row shows up in the active listings at once.
     * The codigo column is not in the insert list, so the table supplies its value.
     */
    public void insertar(BeanBoletines bean) throws Exception  {            
        String sql= "INSERT INTO segboletin(\"chrSegBolTitulo\",\"chrSegBolArchivo\",\"chrSegBolFecha\",\"intSegBolTipo\", \"chrSegBolEstado\") VALUES"
                + "(?,?,?,?,'A')";
        System.out.println("SENTENCIA: "+sql);  
        Connection conn=null;
        try {                           
            conn=new ConectaDB().getConnection();
            PreparedStatement stm=conn.prepareStatement(sql);
            stm.setString(1, bean.getTitulo());
            stm.setString(2, bean.getArchivo());
            stm.setString(3, bean.getFecha());
            stm.setObject(4, bean.getTipo());
            stm.executeUpdate();
            stm.close();
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is caught as Exception but rethrown as is, so callers receive the
            // original failure after its stack trace is printed.
            throw e;
        }finally{
            // This close covers the failure path; on success the connection was already closed
            // inside the try.
            if (conn != null) conn.close();
        }
    }
 
    /**
     * Overwrites titulo, archivo, fecha and tipo of the row whose codigo matches. estado is left
     * alone, so an inactive bulletin stays inactive after an edit. The affected-row count is
     * ignored, so a codigo that matches nothing changes nothing and raises no error.
     */
    public void actualizar(BeanBoletines bean) throws Exception  {         
        String sql="update segboletin set \"chrSegBolTitulo\"=?"
                +",\"chrSegBolArchivo\"=?"
                +",\"chrSegBolFecha\"=?"                
                +", \"intSegBolTipo\"=?"                
                +" where \"srlSegBolCodigo\"=?";

            System.out.println("SENTENCIA: "+sql);
            Connection conn=null;
            try {
                conn=new ConectaDB().getConnection();
                PreparedStatement stm=conn.prepareStatement(sql);
                stm.setString(1, bean.getTitulo());
                stm.setString(2, bean.getArchivo());
                stm.setString(3, bean.getFecha());
                stm.setObject(4, bean.getTipo());
                // The key is bound last because its placeholder sits in the WHERE clause, after
                // the four SET columns.
                stm.setObject(5, bean.getCodigo());
                stm.executeUpdate();
                stm.close();
                conn.close();
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }finally{
                if (conn != null) conn.close();
            }		
   }

    /**
     * Loads one bulletin by key, whatever its estado. The key is concatenated into the SQL text,
     * so a null codigo yields "=null", which matches no row. With no match the method returns
     * null. The loop keeps only the last row read, and for a key column there is at most one.
     */
    public BeanBoletines obtenerPorPK(Integer codigo) throws Exception {
        BeanBoletines bean=null;
        String sql="SELECT  *  FROM  segboletin where \"srlSegBolCodigo\"="+codigo;
       
        System.out.println("SENTENCIA SQL : "+sql);
        Connection conn=null;
        try{
            conn=new ConectaDB().getConnection();
            Statement pstm=conn.createStatement();
            ResultSet rst= pstm.executeQuery(sql);            
            // Columns are read by position from SELECT *, so this mapping (1 codigo, 2 titulo, 3
            // archivo, 4 fecha, 5 tipo) depends on the table's column order. getInt turns a SQL
            // NULL into 0.
            while(rst.next()){
                bean=new BeanBoletines();
                bean.setCodigo(rst.getInt(1));
                bean.setTitulo(rst.getString(2));
                bean.setArchivo(rst.getString(3));
                bean.setFecha(rst.getString(4));
                bean.setTipo(rst.getInt(5));
            }
            rst.close();
            pstm.close();
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        }finally{
            if (conn != null) conn.close();
        }
        return bean;
    }

   /**
    * Soft delete: the row is kept and only its estado changes to 'I', which hides it from every
    * listing in this class. The codigo is embedded as a quoted literal; for example, 7 gives
    * "srlSegBolCodigo"='7', which PostgreSQL converts to the column's type.
    */
   public void eliminar(Integer codigo) throws Exception {
        String sql="Update segboletin set \"chrSegBolEstado\" ='I'"
                + "where \"srlSegBolCodigo\"='"+codigo+"'";

        System.out.println("SENTENCIA SQL : "+sql);
        Connection conn=null;
        try{
            conn=new ConectaDB().getConnection();
            Statement stm=conn.createStatement();
            stm.executeUpdate(sql);
            stm.close();
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        }finally{
            if (conn != null) conn.close();
        }    
    }

  /**
   * Returns active bulletins of every type, sorted descending by the fecha column and capped at
   * 30. With 35 active rows, only the 30 with the greatest fecha values come back. Unlike
   * obtenerPorPK, it also reads the sixth column into estado, which here is always 'A' because of
   * the filter.
   */
  public ArrayList<BeanBoletines> listarTodos() throws Exception {
      
        ArrayList<BeanBoletines> lista = new ArrayList<BeanBoletines>();
        BeanBoletines bean= null;		                
        
        String sql="SELECT * FROM segboletin where \"chrSegBolEstado\" ='A' "
                + "order by \"chrSegBolFecha\" desc limit 30"; 

        System.out.println("SENTENCIA: "+sql);
        Connection conn=null;
        try {
            conn=new ConectaDB().getConnection();
            Statement pstm=conn.createStatement();                                      
            ResultSet rst= pstm.executeQuery(sql);
            while(rst.next()){
                bean= new BeanBoletines();
                bean.setCodigo(rst.getInt(1));
                bean.setTitulo(rst.getString(2));
                bean.setArchivo(rst.getString(3));  
                bean.setFecha(rst.getString(4));   
                bean.setTipo(rst.getInt(5));   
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
    
  /**
   * Same mapping as listarTodos, but restricted to tipo 102 and at most 15 rows. PostgreSQL
   * converts the quoted '102' to the type of intSegBolTipo.
   */
  public ArrayList<BeanBoletines> listarTodos2() throws Exception {
      
        ArrayList<BeanBoletines> lista = new ArrayList<BeanBoletines>();
        BeanBoletines bean= null;		                
        
        String sql="SELECT * FROM segboletin where \"chrSegBolEstado\" ='A' and \"intSegBolTipo\" = '102' "
                + "order by \"chrSegBolFecha\" desc limit 15"; 

        System.out.println("SENTENCIA: "+sql);
        Connection conn=null;
        try {
            conn=new ConectaDB().getConnection();
            Statement pstm=conn.createStatement();                                      
            ResultSet rst= pstm.executeQuery(sql);
            while(rst.next()){
                bean= new BeanBoletines();
                bean.setCodigo(rst.getInt(1));
                bean.setTitulo(rst.getString(2));
                bean.setArchivo(rst.getString(3));  
                bean.setFecha(rst.getString(4));   
                bean.setTipo(rst.getInt(5));   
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
    
    /**
     * Variant for tipo 103 that returns the 15 newest active rows; only the literal in the WHERE
     * clause differs from the other listing methods.
     */
    public ArrayList<BeanBoletines> listarTodos3() throws Exception {
      
        ArrayList<BeanBoletines> lista = new ArrayList<BeanBoletines>();
        BeanBoletines bean= null;		                
        
        String sql="SELECT * FROM segboletin where \"chrSegBolEstado\" ='A' and \"intSegBolTipo\" = '103' "
                + "order by \"chrSegBolFecha\" desc limit 15"; 

        System.out.println("SENTENCIA: "+sql);
        Connection conn=null;
        try {
            conn=new ConectaDB().getConnection();
            Statement pstm=conn.createStatement();                                      
            ResultSet rst= pstm.executeQuery(sql);
            while(rst.next()){
                bean= new BeanBoletines();
                bean.setCodigo(rst.getInt(1));
                bean.setTitulo(rst.getString(2));
                bean.setArchivo(rst.getString(3));  
                bean.setFecha(rst.getString(4));   
                bean.setTipo(rst.getInt(5));   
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
    
    /**
     * Variant for tipo 104, with the same 15-row limit and ordering.
     */
    public ArrayList<BeanBoletines> listarTodos4() throws Exception {
      
        ArrayList<BeanBoletines> lista = new ArrayList<BeanBoletines>();
        BeanBoletines bean= null;		                
        
        String sql="SELECT * FROM segboletin where \"chrSegBolEstado\" ='A' and \"intSegBolTipo\" = '104' "
                + "order by \"chrSegBolFecha\" desc limit 15"; 

        System.out.println("SENTENCIA: "+sql);
        Connection conn=null;
        try {
            conn=new ConectaDB().getConnection();
            Statement pstm=conn.createStatement();                                      
            ResultSet rst= pstm.executeQuery(sql);
            while(rst.next()){
                bean= new BeanBoletines();
                bean.setCodigo(rst.getInt(1));
                bean.setTitulo(rst.getString(2));
                bean.setArchivo(rst.getString(3));  
                bean.setFecha(rst.getString(4));   
                bean.setTipo(rst.getInt(5));   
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

    /**
     * Variant for tipo 105, with the same 15-row limit and ordering.
     */
    public ArrayList<BeanBoletines> listarTodos5() throws Exception {
      
        ArrayList<BeanBoletines> lista = new ArrayList<BeanBoletines>();
        BeanBoletines bean= null;		                
        
        String sql="SELECT * FROM segboletin where \"chrSegBolEstado\" ='A' and \"intSegBolTipo\" = '105' "
                + "order by \"chrSegBolFecha\" desc limit 15"; 

        System.out.println("SENTENCIA: "+sql);
        Connection conn=null;
        try {
            conn=new ConectaDB().getConnection();
            Statement pstm=conn.createStatement();                                      
            ResultSet rst= pstm.executeQuery(sql);
            while(rst.next()){
                bean= new BeanBoletines();
                bean.setCodigo(rst.getInt(1));
                bean.setTitulo(rst.getString(2));
                bean.setArchivo(rst.getString(3));  
                bean.setFecha(rst.getString(4));   
                bean.setTipo(rst.getInt(5));   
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
  
     /**
      * Variant for tipo 101. Although it is declared last, it follows the same pattern, so a
      * change to the row mapping must be made in all six listing methods.
      */
     public ArrayList<BeanBoletines> listarTodos1() throws Exception {
      
        ArrayList<BeanBoletines> lista = new ArrayList<BeanBoletines>();
        BeanBoletines bean= null;		                
        
        String sql="SELECT * FROM segboletin where \"chrSegBolEstado\" ='A' and \"intSegBolTipo\" = '101' "
                + "order by \"chrSegBolFecha\" desc limit 15"; 

        System.out.println("SENTENCIA: "+sql);
        Connection conn=null;
        try {
            conn=new ConectaDB().getConnection();
            Statement pstm=conn.createStatement();                                      
            ResultSet rst= pstm.executeQuery(sql);
            while(rst.next()){
                bean= new BeanBoletines();
                bean.setCodigo(rst.getInt(1));
                bean.setTitulo(rst.getString(2));
                bean.setArchivo(rst.getString(3));  
                bean.setFecha(rst.getString(4));   
                bean.setTipo(rst.getInt(5));   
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
