/*
 * Contract whose one method takes a caller-built sql String and returns an ArrayList of BeanCombo.
 */
package grc.model.patronDAO.interfaces;

import grc.recursos.beans.BeanCombo;

import java.util.ArrayList;

public interface ComboDAO {
	public ArrayList<BeanCombo> listaData(String sql) throws Exception;
	
}
