/*
 * Reads and writes registrations in the segregistrocapa table, copying each row into a
 * BeanRegistroCapa. Each implemented method takes a new connection from ConectaDB, builds its SQL
 * by concatenation, prints it, runs it through a plain Statement and closes the connection in
 * finally. Rows are hidden rather than deleted: the state column holds 'A' or 'I', and both read
 * queries keep only 'A' rows. Text values go through escapar before being placed inside quoted
 * literals, while codes are concatenated as they are.
 */
package grc.model.patronDAO.daos;

import grc.model.patronDAO.interfaces.RegistroCapaDAO;
import grc.recursos.beans.BeanRegistroCapa;
import grc.recursos.conexiones.ConectaDB;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class PostgreRegistroCapaDAO implements RegistroCapaDAO{
   
    
    /**
     * Returns at most 15 active registrations, highest code first. The inner joins swap the
     * district and course ids for their names and drop any row whose id finds no match. Getter
     * positions 1 to 15 follow the SELECT list, so changing that list means renumbering them. An
     * empty result gives an empty list, not null.
     */
    @Override
    public ArrayList<BeanRegistroCapa> listarTodos() throws Exception {
        ArrayList<BeanRegistroCapa> lista = new ArrayList<>();
        BeanRegistroCapa bean = null;
        String sql = "SELECT  t1.\"srlSegRegCapCodigo\" , t1.\"chrSegRegCapNombre\" , t1.\"chrSegRegCapApellido\" , t1.\"chrSegRegCapDni\", t1.\"chrSegRegCapTelefono\", t1.\"chrSegRegCapDireccion\" , t2.\"chrSegDisNombre\",t1.\"chrSegRegCapProvincia\",t1.\"txtSegRegCapComentario\", t1.\"chrSegRegCapArchivo\", t1.\"chrSegRegCapEmail\" , t1.\"chrSegRegCapCelular\", t1.\"chrSegRegCapEstado\", t3.\"chrSegCursosNombre\",t1.\"datSegRegCapFecha\" from segregistrocapa as t1 inner join segdistritos as t2 on t1.\"intSegRegCapDistrito\"=t2.\"srlSegDisCodigo\" inner join segcursos as t3 on t1.\"intSegRegCapCurso\"=t3.\"srlSegCursosCodigo\" where t1.\"chrSegRegCapEstado\"='A' order by t1.\"srlSegRegCapCodigo\" desc limit 15";
        System.out.println("SENTENCIA: " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanRegistroCapa();
                bean.setCodigo(rst.getInt(1));
                bean.setNombre(rst.getString(2));
                bean.setApellido(rst.getString(3));
                bean.setDni(rst.getString(4));
                bean.setTelefono(rst.getString(5));
                bean.setDireccion(rst.getString(6));
                bean.setDistrito(rst.getString(7));
                bean.setProvincia(rst.getString(8));
                bean.setComentario(rst.getString(9));
                bean.setArchivo(rst.getString(10));
                bean.setEmail(rst.getString(11));
                bean.setCelular(rst.getString(12));
                bean.setEstado(rst.getString(13));
                bean.setCurso(rst.getString(14));
                bean.setFecha(rst.getString(15));
                lista.add(bean);
               
            }
            rst.close();
            pstm.close();
        } catch (SQLException e) {
            e.printStackTrace();
            // Rethrown after printing, so callers still see the failure; the finally block closes
            // the connection on both paths.
            throw e;
        } finally {
            if (conn != null) conn.close();
        }
        return lista;
    }

    /**
     * Adds one active registration. Province is fixed to Callao, the date comes from now() and the
     * state from the literal 'A', so the bean's values for those fields are not used. District and
     * course ids are sent as quoted text, which PostgreSQL casts to the column type; a value it
     * cannot cast makes the insert fail, and the exception is printed and rethrown.
     */
    @Override
    public void insertar(BeanRegistroCapa bean) throws Exception {
        String sql = "INSERT INTO segregistrocapa(\"chrSegRegCapNombre\",\"chrSegRegCapApellido\",\"chrSegRegCapDni\",\"chrSegRegCapTelefono\", \"chrSegRegCapDireccion\", \"intSegRegCapDistrito\", \"chrSegRegCapProvincia\", \"intSegRegCapCurso\", \"txtSegRegCapComentario\", \"chrSegRegCapArchivo\", \"chrSegRegCapEmail\", \"chrSegRegCapCelular\",\"datSegRegCapFecha\", \"chrSegRegCapEstado\") "
                + "VALUES('" + escapar(bean.getNombre()) + "','" + escapar(bean.getApellido()) +"','" +escapar(bean.getDni())+"','"+escapar(bean.getTelefono())+"','"+escapar(bean.getDireccion())+"','"+escapar(bean.getDistrito())+"','Callao','"+escapar(bean.getCurso())+"','"+escapar(bean.getComentario())+"','"+escapar(bean.getArchivo())+"','"+escapar(bean.getEmail())+"','"+escapar(bean.getCelular())+"', now() ,'"+"A"+"')";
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
            // Also runs after the close inside the try; closing an already closed JDBC connection
            // has no effect, so this call matters only when an exception skipped the first one.
            if (conn != null) conn.close();
        }
    }

    @Override
    public void actualizar(BeanRegistroCapa bean) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public BeanRegistroCapa obtenerPorPK(Integer codigo) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Soft delete: state 'I' removes the row from both read queries while keeping it in the table.
     * A code with no matching row updates nothing and raises no error.
     */
    @Override
    public void eliminar(Integer codigo) throws Exception {
        String sql = "Update segregistrocapa set \"chrSegRegCapEstado\" ='I'"
                + "where \"srlSegRegCapCodigo\"='" + codigo + "'";
        System.out.println("SENTENCIA SQL : " +sql);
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
     * Uses the same joins and column order as listarTodos, narrowed to one code. Returns null when
     * the code is unknown or inactive, or when its district or course is unmatched; a null code
     * gives = null, which matches no row. Column 13, the state, is selected but not copied into
     * the bean.
     */
    @Override
    public BeanRegistroCapa detalleRegistro(Integer codigo) throws Exception{
        BeanRegistroCapa bean = null;
        String sql = "SELECT  t1.\"srlSegRegCapCodigo\" , t1.\"chrSegRegCapNombre\" , t1.\"chrSegRegCapApellido\" , t1.\"chrSegRegCapDni\", t1.\"chrSegRegCapTelefono\", t1.\"chrSegRegCapDireccion\" , t2.\"chrSegDisNombre\",t1.\"chrSegRegCapProvincia\",t1.\"txtSegRegCapComentario\", t1.\"chrSegRegCapArchivo\", t1.\"chrSegRegCapEmail\" , t1.\"chrSegRegCapCelular\", t1.\"chrSegRegCapEstado\", t3.\"chrSegCursosNombre\",t1.\"datSegRegCapFecha\" from segregistrocapa as t1 inner join segdistritos as t2 on t1.\"intSegRegCapDistrito\"=t2.\"srlSegDisCodigo\" inner join segcursos as t3 on t1.\"intSegRegCapCurso\"=t3.\"srlSegCursosCodigo\" where t1.\"chrSegRegCapEstado\"='A' and t1.\"srlSegRegCapCodigo\"="+codigo+" order by t1.\"srlSegRegCapCodigo\" "+"desc limit 15";
        System.out.println("SENTENCIA SQL : " +sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            Statement pstm = conn.createStatement();
            ResultSet rst = pstm.executeQuery(sql);
            while (rst.next()) {
                bean = new BeanRegistroCapa();
                bean.setCodigo(rst.getInt(1));
                bean.setNombre(rst.getString(2));
                bean.setApellido(rst.getString(3));
                bean.setDni(rst.getString(4));
                bean.setTelefono(rst.getString(5));
                bean.setDireccion(rst.getString(6));
                bean.setDistrito(rst.getString(7));
                bean.setProvincia(rst.getString(8));
                bean.setComentario(rst.getString(9));
                bean.setArchivo(rst.getString(10));
                bean.setEmail(rst.getString(11));
                bean.setCelular(rst.getString(12));
                bean.setCurso(rst.getString(14));
                bean.setFecha(rst.getString(15));
               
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
        // String.valueOf turns a null field into the text null, which is then stored as that word;
        // for example O'Brien becomes O''Brien inside the literal.
        return String.valueOf(valor).replace("'", "''");
    }
    
}
