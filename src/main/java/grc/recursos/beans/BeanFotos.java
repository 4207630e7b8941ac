/*
 * Mutable holder of two Integers and three Strings, read and written only through getter and
 * setter pairs with no validation, so any field may be null.
 */
package grc.recursos.beans;

public class BeanFotos {

    private Integer codigo;
    private String titulo;
    private String archivo;
    /**
     * tipo and nombtipo are independent fields: setting one never updates the other, so callers
     * must keep the pair consistent themselves.
     */
    private Integer tipo;
    private String nombtipo;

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

    public Integer getTipo() {
        return tipo;
    }

    public void setTipo(Integer tipo) {
        this.tipo = tipo;
    }

    public String getNombtipo() {
        return nombtipo;
    }

    public void setNombtipo(String nombtipo) {
        this.nombtipo = nombtipo;
    }
}
