package grc.controlador.action;

import org.apache.struts.actions.MappingDispatchAction;

/**
 * Declares only the two fields and no action method of its own.
 */
public class CoverFlowVideos extends MappingDispatchAction {
    /*
     * Numero de Noticias a Mostrar
     * Direccion en el servidor para grabar el ALBUMINFO
     */

    private int NUMERO_NOTICIAS = 0;
    private String DIRECCION_XML = "";

}
