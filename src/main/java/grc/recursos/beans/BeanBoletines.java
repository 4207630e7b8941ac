/*
 * Plain mutable record of six fields, each exposed by a getter and setter pair that stores or
 * returns the reference unchanged, with no checks, defaults or conversions.
 */
package grc.recursos.beans;

public class BeanBoletines {

    private Integer codigo;
    private String titulo;
    private String archivo;
    /**
     * Kept as a String, so any date format the caller supplies is stored unparsed and unchecked.
     */
    private String fecha;
    /**
     * Boxed Integer, so an unset value stays null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer tipo;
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

    public String getArchivo() {
        return archivo;
    }

    public void setArchivo(String archivo) {
        this.archivo = archivo;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public Integer getTipo() {
        return tipo;
    }

    public void setTipo(Integer tipo) {
        this.tipo = tipo;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }
}
