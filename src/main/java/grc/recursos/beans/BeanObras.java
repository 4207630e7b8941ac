/*
 * Mutable record of one Integer and eleven Strings, each exposed by a getter and setter pair that
 * stores or returns the reference as given. Nothing is validated, trimmed or defaulted, so a
 * freshly built instance has every field null until the caller fills it.
 */
package grc.recursos.beans;

public class BeanObras {

    private Integer codigo;
    /**
     * A String, not a date type, so ordering or comparing instances by this field is lexical and
     * depends entirely on the stored format.
     */
    private String fecha;
    private String titulo;
    private String contenido;
    private String link;
    /**
     * Five separate slots rather than a list: a caller wanting all of them must read foto1 through
     * foto5 one by one, and an unset slot is null, not an empty string.
     */
    private String foto1;
    private String foto2;
    private String foto3;
    private String foto4;
    private String foto5;
    /**
     * Free-text state; no allowed values are enforced here.
     */
    private String estado;
    private String descripcion;

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getContenido() {
        return contenido;
    }

    public void setContenido(String contenido) {
        this.contenido = contenido;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getFoto1() {
        return foto1;
    }

    public void setFoto1(String foto1) {
        this.foto1 = foto1;
    }

    public String getFoto2() {
        return foto2;
    }

    public void setFoto2(String foto2) {
        this.foto2 = foto2;
    }

    public String getFoto3() {
        return foto3;
    }

    public void setFoto3(String foto3) {
        this.foto3 = foto3;
    }

    public String getFoto4() {
        return foto4;
    }

    public void setFoto4(String foto4) {
        this.foto4 = foto4;
    }

    public String getFoto5() {
        return foto5;
    }

    public void setFoto5(String foto5) {
        this.foto5 = foto5;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
