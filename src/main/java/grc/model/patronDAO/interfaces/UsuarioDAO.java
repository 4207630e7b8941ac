/*
 * Contract with one method that takes pUsuario and pClave Strings and returns a BeanUsuario.
 */
package grc.model.patronDAO.interfaces;

import grc.recursos.beans.BeanUsuario;

public interface UsuarioDAO {
	
	public BeanUsuario validarUsuario(String pUsuario,String pClave) throws Exception;
	
}
