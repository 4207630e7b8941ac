/*
 * Reads and writes photo records in the segfotos table through JDBC, opening a new connection from
 * ConectaDB in every method and closing it in a finally block. The listing methods join segfotos
 * to segtipofoto to attach each photo's type name, keep only rows whose state is 'A', and return
 * them newest first by code. insertar stores state 'A', and eliminar marks a row 'I' rather than
 * removing it. A removed photo therefore drops out of every listing but can still be read by
 * obtenerPorPK and still counts in obtenerIdfoto. Each method prints its SQL first and, on an
 * SQLException, prints the stack trace and rethrows it.
 */
package grc.model.patronDAO.daos;

import grc.model.patronDAO.interfaces.FotosDAO;
import grc.recursos.beans.BeanFotos;
import grc.recursos.conexiones.ConectaDB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class PostgreFotosDAO implements FotosDAO {

	/**
	 * Returns at most the 15 active photos with the highest codes, highest first. Each one carries
	 * its type name from segtipofoto rather than the numeric type. The inner join leaves out any
	 * photo whose type has no matching segtipofoto row. An empty result gives an empty list, never
	 * null.
	 */
	@Override
	public ArrayList<BeanFotos> listarTodos() throws Exception {
		ArrayList<BeanFotos> lista = new ArrayList<BeanFotos>();
		BeanFotos bean = null;

		// The column order here fixes the positional reads below: 1 is the code, 2 the title, 3
		// the file name and 4 the type name.
		String sql = "select t1.\"srlSegFotCodigo\", t1.\"chrSegFotTitulo\", t1.\"chrSegFotArchivo\", "
				+ "t2.\"srlSegTipFotNombre\"" + "from segfotos as t1 inner join segtipofoto as t2 "
				+ "on t1.\"intSegFotTipo\"=t2.\"srlSegTipFotCodigo\" "
				+ "where t1.\"chrSegFotEstado\" ='A' order by t1.\"srlSegFotCodigo\" desc limit 15";
		System.out.println("SENTENCIA: " + sql);

		Connection conn = null;

		try {
			conn = new ConectaDB().getConnection();
			Statement pstm = conn.createStatement();
			ResultSet rst = pstm.executeQuery(sql);

			while (rst.next()) {
				// A new bean is made for each row because the list keeps references. Reusing one
				// object would leave every entry holding the last row's values.
				bean = new BeanFotos();
				bean.setCodigo(rst.getInt(1));
				bean.setTitulo(rst.getString(2));
				bean.setArchivo(rst.getString(3));
				bean.setNombtipo(rst.getString(4));

				lista.add(bean);
			}

			rst.close();
			pstm.close();
		} catch (SQLException e) {
			e.printStackTrace();
			// Rethrown after printing, so callers see the failure instead of an empty list. The
			// finally block still closes the connection.
			throw e;
		} finally {
			// conn stays null when getConnection throws, and this guard keeps a
			// NullPointerException from replacing the original error.
			if (conn != null) conn.close();
		}

		return lista;
	}
	
	
	/**
	 * Same row shape and ordering as listarTodos, but restricted to photos of type 1 and without
	 * the 15-row limit, so the list holds every active photo of that type. listarcate2 to
	 * listarcate6 repeat this body with only the type code changed.
	 */
	@Override
	public ArrayList<BeanFotos> listarcate1() throws Exception {
		ArrayList<BeanFotos> lista = new ArrayList<BeanFotos>();
		BeanFotos bean = null;

		String sql = "select t1.\"srlSegFotCodigo\", t1.\"chrSegFotTitulo\", t1.\"chrSegFotArchivo\", "
				+ "t2.\"srlSegTipFotNombre\"" + "from segfotos as t1 inner join segtipofoto as t2 "
				+ "on t1.\"intSegFotTipo\"=t2.\"srlSegTipFotCodigo\" "
				+ "where t1.\"chrSegFotEstado\" ='A' and t2.\"srlSegTipFotCodigo\" ='1'"
				+ "order by t1.\"srlSegFotCodigo\" desc";
		System.out.println("SENTENCIA: " + sql);

		Connection conn = null;

		try {
			conn = new ConectaDB().getConnection();
			Statement pstm = conn.createStatement();
			ResultSet rst = pstm.executeQuery(sql);

			while (rst.next()) {
				bean = new BeanFotos();
				bean.setCodigo(rst.getInt(1));
				bean.setTitulo(rst.getString(2));
				bean.setArchivo(rst.getString(3));
				bean.setNombtipo(rst.getString(4));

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
	 * Every active photo of type 2, newest first; identical to listarcate1 apart from the literal
	 * type code.
	 */
	@Override
	public ArrayList<BeanFotos> listarcate2() throws Exception {
		ArrayList<BeanFotos> lista = new ArrayList<BeanFotos>();
		BeanFotos bean = null;

		String sql = "select t1.\"srlSegFotCodigo\", t1.\"chrSegFotTitulo\", t1.\"chrSegFotArchivo\", "
				+ "t2.\"srlSegTipFotNombre\"" + "from segfotos as t1 inner join segtipofoto as t2 "
				+ "on t1.\"intSegFotTipo\"=t2.\"srlSegTipFotCodigo\" "
				+ "where t1.\"chrSegFotEstado\" ='A' and t2.\"srlSegTipFotCodigo\" ='2'"
				+ "order by t1.\"srlSegFotCodigo\" desc";
		System.out.println("SENTENCIA: " + sql);

		Connection conn = null;

		try {
			conn = new ConectaDB().getConnection();
			Statement pstm = conn.createStatement();
			ResultSet rst = pstm.executeQuery(sql);

			while (rst.next()) {
				bean = new BeanFotos();
				bean.setCodigo(rst.getInt(1));
				bean.setTitulo(rst.getString(2));
				bean.setArchivo(rst.getString(3));
				bean.setNombtipo(rst.getString(4));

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
	 * Every active photo of type 3, newest first, with the same mapping as listarcate1.
	 */
	@Override
	public ArrayList<BeanFotos> listarcate3() throws Exception {
		ArrayList<BeanFotos> lista = new ArrayList<BeanFotos>();
		BeanFotos bean = null;

		String sql = "select t1.\"srlSegFotCodigo\", t1.\"chrSegFotTitulo\", t1.\"chrSegFotArchivo\", "
				+ "t2.\"srlSegTipFotNombre\"" + "from segfotos as t1 inner join segtipofoto as t2 "
				+ "on t1.\"intSegFotTipo\"=t2.\"srlSegTipFotCodigo\" "
				+ "where t1.\"chrSegFotEstado\" ='A' and t2.\"srlSegTipFotCodigo\" ='3'"
				+ "order by t1.\"srlSegFotCodigo\" desc";
		System.out.println("SENTENCIA: " + sql);

		Connection conn = null;

		try {
			conn = new ConectaDB().getConnection();
			Statement pstm = conn.createStatement();
			ResultSet rst = pstm.executeQuery(sql);

			while (rst.next()) {
				bean = new BeanFotos();
				bean.setCodigo(rst.getInt(1));
				bean.setTitulo(rst.getString(2));
				bean.setArchivo(rst.getString(3));
				bean.setNombtipo(rst.getString(4));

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
	 * Every active photo of type 4, newest first, with the same mapping as listarcate1.
	 */
	@Override
	public ArrayList<BeanFotos> listarcate4() throws Exception {
		ArrayList<BeanFotos> lista = new ArrayList<BeanFotos>();
		BeanFotos bean = null;

		String sql = "select t1.\"srlSegFotCodigo\", t1.\"chrSegFotTitulo\", t1.\"chrSegFotArchivo\", "
				+ "t2.\"srlSegTipFotNombre\"" + "from segfotos as t1 inner join segtipofoto as t2 "
				+ "on t1.\"intSegFotTipo\"=t2.\"srlSegTipFotCodigo\" "
				+ "where t1.\"chrSegFotEstado\" ='A' and t2.\"srlSegTipFotCodigo\" ='4'"
				+ "order by t1.\"srlSegFotCodigo\" desc";
		System.out.println("SENTENCIA: " + sql);

		Connection conn = null;

		try {
			conn = new ConectaDB().getConnection();
			Statement pstm = conn.createStatement();
			ResultSet rst = pstm.executeQuery(sql);

			while (rst.next()) {
				bean = new BeanFotos();
				bean.setCodigo(rst.getInt(1));
				bean.setTitulo(rst.getString(2));
				bean.setArchivo(rst.getString(3));
				bean.setNombtipo(rst.getString(4));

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
	 * Every active photo of type 5, newest first, with the same mapping as listarcate1.
	 */
	@Override
	public ArrayList<BeanFotos> listarcate5() throws Exception {
		ArrayList<BeanFotos> lista = new ArrayList<BeanFotos>();
		BeanFotos bean = null;

		String sql = "select t1.\"srlSegFotCodigo\", t1.\"chrSegFotTitulo\", t1.\"chrSegFotArchivo\", "
				+ "t2.\"srlSegTipFotNombre\"" + "from segfotos as t1 inner join segtipofoto as t2 "
				+ "on t1.\"intSegFotTipo\"=t2.\"srlSegTipFotCodigo\" "
				+ "where t1.\"chrSegFotEstado\" ='A' and t2.\"srlSegTipFotCodigo\" ='5'"
				+ "order by t1.\"srlSegFotCodigo\" desc";
		System.out.println("SENTENCIA: " + sql);

		Connection conn = null;

		try {
			conn = new ConectaDB().getConnection();
			Statement pstm = conn.createStatement();
			ResultSet rst = pstm.executeQuery(sql);

			while (rst.next()) {
				bean = new BeanFotos();
				bean.setCodigo(rst.getInt(1));
				bean.setTitulo(rst.getString(2));
				bean.setArchivo(rst.getString(3));
				bean.setNombtipo(rst.getString(4));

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
	 * Every active photo of type 6, newest first, with the same mapping as listarcate1.
	 */
	@Override
	public ArrayList<BeanFotos> listarcate6() throws Exception {
		ArrayList<BeanFotos> lista = new ArrayList<BeanFotos>();
		BeanFotos bean = null;

		String sql = "select t1.\"srlSegFotCodigo\", t1.\"chrSegFotTitulo\", t1.\"chrSegFotArchivo\", "
				+ "t2.\"srlSegTipFotNombre\"" + "from segfotos as t1 inner join segtipofoto as t2 "
				+ "on t1.\"intSegFotTipo\"=t2.\"srlSegTipFotCodigo\" "
				+ "where t1.\"chrSegFotEstado\" ='A' and t2.\"srlSegTipFotCodigo\" ='6'"
				+ "order by t1.\"srlSegFotCodigo\" desc";
		System.out.println("SENTENCIA: " + sql);

		Connection conn = null;

		try {
			conn = new ConectaDB().getConnection();
			Statement pstm = conn.createStatement();
			ResultSet rst = pstm.executeQuery(sql);

			while (rst.next()) {
				bean = new BeanFotos();
				bean.setCodigo(rst.getInt(1));
				bean.setTitulo(rst.getString(2));
				bean.setArchivo(rst.getString(3));
				bean.setNombtipo(rst.getString(4));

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
	 * Adds a photo with the bean's title, file name and numeric type. The code column is not
	 * written by this statement. State is fixed to 'A', so the new row shows up in the listings at
	 * once.
	 */
	@Override
	public void insertar(BeanFotos bean) throws Exception {
		String sql = "INSERT INTO segfotos(\"chrSegFotTitulo\",\"chrSegFotArchivo\""
				+ ",\"intSegFotTipo\",\"chrSegFotEstado\") " + "VALUES(?,?,?,'A')";

		System.out.println("SENTENCIA: " + sql);

		Connection conn = null;
		try {

			conn = new ConectaDB().getConnection();
			PreparedStatement stm = conn.prepareStatement(sql);
			stm.setString(1, bean.getTitulo());
			stm.setString(2, bean.getArchivo());
			// getTipo must match a segtipofoto code, or the inner joins in the listing methods
			// will leave this photo out.
			stm.setInt(3, bean.getTipo());
			stm.executeUpdate();
			stm.close();
			// The connection is closed here and again in finally. Calling close on an already
			// closed JDBC Connection has no effect, so the second call does nothing.
			conn.close();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (conn != null) conn.close();
		}

	}

	/**
	 * Overwrites the title, file name and type of the row whose code equals bean.getCodigo().
	 * State is left as it is, so an inactive photo stays inactive. If no row has that code,
	 * nothing changes and no error is raised, because the update count is ignored.
	 */
	@Override
	public void actualizar(BeanFotos bean) throws Exception {
		String sql = "update segfotos set " + "\"chrSegFotTitulo\"=?," + "\"chrSegFotArchivo\"=?,"
				+ "\"intSegFotTipo\"=? where " + "\"srlSegFotCodigo\"=?";

		System.out.println("SENTENCIA: " + sql);

		Connection conn = null;
		try {

			conn = new ConectaDB().getConnection();
			PreparedStatement stm = conn.prepareStatement(sql);
			stm.setString(1, bean.getTitulo());
			stm.setString(2, bean.getArchivo());
			stm.setInt(3, bean.getTipo());
			// The code is bound last because it fills the WHERE placeholder that follows the three
			// SET placeholders.
			stm.setInt(4, bean.getCodigo());
			stm.executeUpdate();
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
	 * Looks up a photo by code whatever its state, and fills the numeric type rather than the type
	 * name, so nombtipo is left unset. Returns null when no row matches. If several rows came
	 * back, the loop would keep the last one.
	 */
	@Override
	public BeanFotos obtenerPorPK(Integer codigo) throws Exception {
		BeanFotos bean = null;

		// select * is read by position, so columns 1 to 4 of segfotos must be code, title, file
		// name and type, in that order. Adding or reordering table columns would shift these
		// reads.
		String sql = "select  *  from  segfotos where \"srlSegFotCodigo\"=" + codigo;
		System.out.println("SENTENCIA SQL : " + sql);

		Connection conn = null;

		try {
			conn = new ConectaDB().getConnection();
			Statement pstm = conn.createStatement();
			ResultSet rst = pstm.executeQuery(sql);

			while (rst.next()) {
				bean = new BeanFotos();
				bean.setCodigo(rst.getInt(1));
				bean.setTitulo(rst.getString(2));
				bean.setArchivo(rst.getString(3));
				// getInt returns 0 for a SQL NULL, so a photo without a type reads as type 0.
				bean.setTipo(rst.getInt(4));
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
	 * Soft delete: sets the state to 'I' for the given code, which hides the photo from
	 * listarTodos and listarcate1 to listarcate6 while keeping the row. An unknown code updates
	 * nothing and raises no error.
	 */
	@Override
	public void eliminar(Integer codigo) throws Exception {
		String sql = "Update segfotos set \"chrSegFotEstado\" ='I'" + "where \"srlSegFotCodigo\"='" + codigo + "'";
		System.out.println("SENTENCIA SQL : " + sql);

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
	 * Returns the highest photo code in segfotos, counting inactive rows too, or -1 when the table
	 * is empty. For example, with codes 3, 7 and 12 where row 12 is marked 'I', the result is
	 * still 12.
	 */
	@Override
	public int obtenerIdfoto() throws Exception {
		int id = -1;
		String sql = "select  \"srlSegFotCodigo\"  from  segfotos order by \"srlSegFotCodigo\" desc limit 1";
		System.out.println("SENTENCIA SQL : " + sql);

		Connection conn = null;

		try {
			conn = new ConectaDB().getConnection();
			Statement pstm = conn.createStatement();
			ResultSet rst = pstm.executeQuery(sql);

			// Because of limit 1 at most one row comes back, so id is assigned once or not at all
			// and otherwise keeps -1.
			while (rst.next()) {
				id=rst.getInt(1);
			}

			rst.close();
			pstm.close();
		} catch (SQLException e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (conn != null) conn.close();
		}

		return id;
	}

}
