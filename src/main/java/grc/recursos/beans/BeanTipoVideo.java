/*
 * Simple holder of an Integer key and two Strings, written and read through getter and setter
 * pairs with no validation; unset fields remain null.
 */
package grc.recursos.beans;

public class BeanTipoVideo {

    private Integer codigo;
    private String nombre;
    private String imagen;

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

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }
}
