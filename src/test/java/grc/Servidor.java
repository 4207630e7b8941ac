/*
 * Starts the web application in embedded Jetty when the first Servidor is built, and shares that
 * server and base URL with every later instance. Each instance is its own small browser, so two
 * Servidor objects hold two separate sessions. Every request goes through abrir, which sends the
 * stored cookies, records the status in estado and keeps any new cookies; get, post and
 * postArchivos only build the request. The static valor and archivo let tests inspect the database
 * rows and the files the application writes.
 */
package grc;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;

import grc.recursos.conexiones.ConectaDB;

/**
 * La aplicacion en un Jetty 9.4 embebido (el contenedor de mvn jetty:run) sobre src/main/webapp,
 * con un navegador minimo que guarda su cookie de sesion, y consultas a la base de datos.
 */
public class Servidor {

    /**
     * Disk folder where the tests look for uploaded and generated files.
     */
    public static final String CONTENIDOS = "/contenidos-nfs/contenidos_seguridad/";

    private static Server server;
    private static WebAppContext webapp;
    private static String base;

    private final Map<String, String> cookies = new HashMap<String, String>();
    /**
     * HTTP status of the last request made through this instance.
     */
    public int estado;

    public Servidor() throws Exception {
        // The class lock lets only the first constructor start the server; later calls find it set
        // and reuse it.
        synchronized (Servidor.class) {
            if (server == null) {
                // Port 0 lets the system pick a free port, which is read back below to build base.
                server = new Server(0);
                // Adds annotation scanning ahead of jetty-web.xml processing in the server's
                // default configuration list.
                Configuration.ClassList.setServerDefault(server).addBefore(
                        "org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
                        "org.eclipse.jetty.annotations.AnnotationConfiguration");
                webapp = new WebAppContext("src/main/webapp", "/seguridad");
                // Limits the container jars scanned for tag libraries and annotations to the JSTL
                // and Struts taglib jars.
                webapp.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
                        ".*/jstl-[^/]*\\.jar$|.*/struts-taglib-[^/]*\\.jar$");
                server.setHandler(webapp);
                server.start();
                base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/seguridad/";
            }
        }
    }

    /** Lo que la sesion de este navegador guarda bajo ese nombre (el texto de la imagen captcha). */
    public Object enSesion(String nombre) {
        // The JSESSIONID cookie value is turned into a session id by the id manager before the
        // lookup; with no matching session the method returns null.
        String id = webapp.getSessionHandler().getSessionIdManager().getId(cookies.get("JSESSIONID"));
        HttpSession sesion = webapp.getSessionHandler().getSession(id);
        return sesion == null ? null : sesion.getAttribute(nombre);
    }

    public String cookie(String nombre) {
        return cookies.get(nombre);
    }

    public boolean haySesion() {
        // True only when this browser has a session cookie and that session holds USUARIO_LOGEO.
        return cookies.containsKey("JSESSIONID") && enSesion("USUARIO_LOGEO") != null;
    }

    public String get(String ruta) throws Exception {
        return new String(abrir(ruta, null, null), StandardCharsets.UTF_8);
    }

    /** POST de formulario; campos: nombre, valor, nombre, valor... */
    public String post(String ruta, String... campos) throws Exception {
        StringBuilder cuerpo = new StringBuilder();
        // Names go out as they are and values URL-encoded in UTF-8; an odd number of arguments
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < campos.length; i += 2) {
            cuerpo.append(i == 0 ? "" : "&").append(campos[i]).append('=')
                    .append(URLEncoder.encode(campos[i + 1], "UTF-8"));
        }
        return new String(abrir(ruta, "application/x-www-form-urlencoded",
                cuerpo.toString().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }

    /** POST multipart; un valor byte[] va como archivo "nombre.dat" salvo que el campo sea nombre:archivo.ext */
    public String postArchivos(String ruta, Object... campos) throws Exception {
        String limite = "----limite" + System.nanoTime();
        ByteArrayOutputStream cuerpo = new ByteArrayOutputStream();
        for (int i = 0; i < campos.length; i += 2) {
            // foto1:nota.jpg splits into field foto1 and file name nota.jpg. archivo: yields only
            // archivo, because split drops the trailing empty string, so that part gets an empty
            // file name.
            String[] nombre = ((String) campos[i]).split(":");
            StringBuilder cab = new StringBuilder("--" + limite + "\r\nContent-Disposition: form-data; name=\"" + nombre[0] + "\"");
            // Only byte[] values become file parts; any other value is sent as its String.valueOf
            // text.
            if (campos[i + 1] instanceof byte[]) {
                cab.append("; filename=\"").append(nombre.length > 1 ? nombre[1] : "").append("\"\r\nContent-Type: application/octet-stream");
            }
            cuerpo.write(cab.append("\r\n\r\n").toString().getBytes(StandardCharsets.UTF_8));
            cuerpo.write(campos[i + 1] instanceof byte[] ? (byte[]) campos[i + 1]
                    : String.valueOf(campos[i + 1]).getBytes(StandardCharsets.UTF_8));
            cuerpo.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The closing boundary, with two trailing dashes, ends the multipart body.
        cuerpo.write(("--" + limite + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return new String(abrir(ruta, "multipart/form-data; boundary=" + limite, cuerpo.toByteArray()),
                StandardCharsets.UTF_8);
    }

    public byte[] abrir(String ruta, String tipo, byte[] cuerpo) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(base + ruta).openConnection();
        // Redirects are not followed, so the redirect's own status and Set-Cookie headers reach
        // this client.
        con.setInstanceFollowRedirects(false);
        StringBuilder cab = new StringBuilder();
        for (Map.Entry<String, String> c : cookies.entrySet()) {
            cab.append(cab.length() == 0 ? "" : "; ").append(c.getKey()).append('=').append(c.getValue());
        }
        if (cab.length() > 0) {
            con.setRequestProperty("Cookie", cab.toString());
        }
        // Without a body the request stays a GET; with one, HttpURLConnection sends it as a POST
        // with the given content type.
        if (cuerpo != null) {
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", tipo);
            OutputStream out = con.getOutputStream();
            out.write(cuerpo);
            out.close();
        }
        estado = con.getResponseCode();
        List<String> nuevas = con.getHeaderFields().get("Set-Cookie");
        if (nuevas != null) {
            for (String c : nuevas) {
                // Keeps the name=value part before the first semicolon; for example,
                // JSESSIONID=abc;Path=/seguridad stores abc under JSESSIONID, replacing any
                // earlier value.
                String par = c.split(";")[0];
                cookies.put(par.substring(0, par.indexOf('=')), par.substring(par.indexOf('=') + 1));
            }
        }
        // Statuses from 400 up are read from the error stream; if that stream is null, the loop is
        // skipped and the result is empty.
        InputStream in = estado < 400 ? con.getInputStream() : con.getErrorStream();
        ByteArrayOutputStream leido = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; in != null && (n = in.read(buf)) > 0;) {
            leido.write(buf, 0, n);
        }
        return leido.toByteArray();
    }

    /** Primera columna de la primera fila, o null. */
    public static String valor(String sql) throws Exception {
        Connection conn = new ConectaDB().getConnection();
        try {
            Statement stm = conn.createStatement();
            // execute returns true only for a result set, so an INSERT or UPDATE yields null; the
            // finally block closes the connection in every case.
            if (stm.execute(sql)) {
                ResultSet rst = stm.getResultSet();
                return rst.next() ? rst.getString(1) : null;
            }
            return null;
        } finally {
            conn.close();
        }
    }

    public static String archivo(String ruta) throws Exception {
        // Reads a file below CONTENIDOS as UTF-8 text.
        return new String(java.nio.file.Files.readAllBytes(new File(CONTENIDOS + ruta).toPath()), StandardCharsets.UTF_8);
    }
}
