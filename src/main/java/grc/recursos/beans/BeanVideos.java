/*
 * Mutable record of two Integers and six Strings, each exposed by a getter and setter pair that
 * passes the value through unchanged, with no validation or defaults, so any unset field reads
 * null.
 */
package grc.recursos.beans;

public class BeanVideos {

    private Integer codigo;
    private String titulo;
    /**
     * archivo and urlVideo are separate fields; neither is derived from the other, so either, both
     * or neither may be set.
     */
    private String archivo;
    private String urlVideo;
    /**
     * Length is kept as text, so no arithmetic or unit check happens here.
     */
    private String duracion;
    private String fecha;
    private String estado;
    /**
     * Boxed Integer, null until set; unboxing it while unset throws NullPointerException.
     */
    private Integer tipo;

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

    public String getArchivo() {
        return archivo;
    }

    public void setArchivo(String archivo) {
        this.archivo = archivo;
    }

    public String getUrlVideo() {
        return urlVideo;
    }

    public void setUrlVideo(String urlVideo) {
        this.urlVideo = urlVideo;
    }

    public String getDuracion() {
        return duracion;
    }

    public void setDuracion(String duracion) {
        this.duracion = duracion;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public Integer getTipo() {
        return tipo;
    }

    public void setTipo(Integer tipo) {
        this.tipo = tipo;
    }
}
