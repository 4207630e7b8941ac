/*
 * Opens a new JDBC connection on every call, with driver, URL and credentials read from a resource
 * bundle; the caller owns each returned connection and must close it.
 */
package grc.recursos.conexiones;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ResourceBundle;

public class ConectaDB {

    // Datos de conexion en grc/recursos/conexiones/conexion.properties
    public Connection getConnection() throws Exception {
        // A missing bundle or key throws MissingResourceException, which propagates under the
        // declared Exception.
        ResourceBundle rec = ResourceBundle.getBundle("grc.recursos.conexiones.conexion");
        // Loads the driver class so DriverManager can find it before connecting.
        Class.forName(rec.getString("driver"));
        return DriverManager.getConnection(rec.getString("url"), rec.getString("usuario"), rec.getString("clave"));
    }
}
