/*
 * Mutable holder of one Integer and five Strings, each read and written through its own getter and
 * setter pair; nothing is validated or defaulted, so unset fields stay null.
 */
package grc.recursos.beans;

public class BeanBuscador {

    /**
     * Boxed, so it reads null until setCodigo is called; compare values with equals rather than
     * ==, which only matches reliably inside the small cached Integer range.
     */
    private Integer codigo;
    private String titulo;
    private String palabraclave;
    private String enlace;
    private String comentario;
    /**
     * Held as free text; no set of allowed values is enforced in this class.
     */
    private String estado;

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getPalabraclave() {
        return palabraclave;
    }

    public void setPalabraclave(String palabraclave) {
        this.palabraclave = palabraclave;
    }

    public String getEnlace() {
        return enlace;
    }

    public void setEnlace(String enlace) {
        this.enlace = enlace;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }
}
