/*
 * Mutable holder for one Integer key and two Strings, each reached only through a getter and
 * setter pair that stores or returns the value as given, with no validation, so every field may be
 * null.
 */
package grc.recursos.beans;

public class BeanBanners {

    private Integer codigo;
    private String imagen;
    private String url;

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
