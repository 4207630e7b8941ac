/*
 * Checks a login and password against the segusuario table. When an active row matches, it returns
 * a bean holding only that user's code and login. Each call opens a connection from ConectaDB and
 * closes it in finally.
 */
package grc.model.patronDAO.daos;

import grc.model.patronDAO.interfaces.UsuarioDAO;
import grc.recursos.beans.BeanUsuario;
import grc.recursos.conexiones.ConectaDB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class PostgreUsuarioDAO implements UsuarioDAO {

    // El usuario activo con ese login y clave, o null
    public BeanUsuario validarUsuario(String pUsuario, String pClave) throws Exception {
        BeanUsuario bean = null;
        // Only the code and login are selected, so the returned bean carries no password or state.
        // Rows whose state is not 'A' never match.
        String sql = "SELECT \"srlSegUsuCodigo\",\"chrSegUsuLogin\" FROM segusuario "
                + "where \"chrSegUsuLogin\"=? and \"chrSegUsuClave\"=? and \"chrSegUsuEstado\"='A'";
        System.out.println("SENTENCIA SQL : " + sql);
        Connection conn = null;
        try {
            conn = new ConectaDB().getConnection();
            PreparedStatement pstm = conn.prepareStatement(sql);
            pstm.setString(1, pUsuario);
            pstm.setString(2, pClave);
            ResultSet rst = pstm.executeQuery();
            // If several rows matched, each would replace the bean and the last one read would be
            // kept.
            while (rst.next()) {
                bean = new BeanUsuario();
                bean.setCodigo(rst.getInt(1));
                bean.setUsuario(rst.getString(2));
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
