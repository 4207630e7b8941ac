/*
 * Minimal pair of an Integer key and a String text, each set and read with no validation; both
 * stay null until their setters are called.
 */
package grc.recursos.beans;

public class BeanCombo {

    private Integer codigo;
    private String descripcion;

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
