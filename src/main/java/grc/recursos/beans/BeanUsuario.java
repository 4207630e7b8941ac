/*
 * Two-field holder, an Integer key and a String, each set and read as given with no checks; both
 * start null.
 */
package grc.recursos.beans;

public class BeanUsuario {

    private Integer codigo;
    private String usuario;

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }
}
