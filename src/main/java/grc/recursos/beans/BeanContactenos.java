/*
 * Mutable carrier of one Integer and six Strings, each reached through a getter and setter pair
 * that passes the reference through unchanged, with no trimming, checks or defaults.
 */
package grc.recursos.beans;

public class BeanContactenos {

    /**
     * Only non-String field; as a boxed Integer it is null on a new instance.
     */
    private Integer codigo;
    private String nombre;
    private String apellido;
    /**
     * Stored exactly as given; no format check happens in this class, so callers must validate the
     * address before relying on it.
     */
    private String email;
    private String direccion;
    private String asunto;
    private String mensaje;

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getApellido() {
        return apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getAsunto() {
        return asunto;
    }

    public void setAsunto(String asunto) {
        this.asunto = asunto;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }
}
