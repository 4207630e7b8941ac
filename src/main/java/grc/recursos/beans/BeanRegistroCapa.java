/*
 * Mutable carrier of fifteen fields, one boxed Integer and fourteen Strings, each reachable only
 * through its own getter and setter pair. Setters store the reference unchanged and getters return
 * it, so the object does no validation, trimming or defaulting, and any field the caller never
 * sets stays null.
 */
package grc.recursos.beans;

public class BeanRegistroCapa {

    private Integer codigo;
    private String nombre;
    private String apellido;
    /**
     * Held as a String, so leading zeros are kept and no length or digit check applies.
     */
    private String dni;
    /**
     * telefono and celular are unrelated fields; nothing copies one into the other when only one
     * is set.
     */
    private String telefono;
    private String direccion;
    private String distrito;
    private String provincia;
    private String comentario;
    /**
     * Holds only a String; whatever it names is neither read nor checked by this class.
     */
    private String archivo;
    private String email;
    private String celular;
    private String estado;
    /**
     * A String rather than a numeric key, so it is stored exactly as the caller passes it.
     */
    private String curso;
    /**
     * Date kept as unparsed text, so any format passes.
     */
    private String fecha;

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

    public String getDni() {
        return dni;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getDistrito() {
        return distrito;
    }

    public void setDistrito(String distrito) {
        this.distrito = distrito;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getArchivo() {
        return archivo;
    }

    public void setArchivo(String archivo) {
        this.archivo = archivo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getCurso() {
        return curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }
}
