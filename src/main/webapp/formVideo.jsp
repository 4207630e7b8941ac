<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<% request.setAttribute("tipos", grc.funciones.FuncionComboDinamico.cargaCombo("tipovideo")); %>
<html>
<head><title>Video</title></head>
<body>
<h1>Video</h1>
<c:set var="accion" value="/insertaVideo"/>
<logic:present name="formVideos"><logic:notEmpty name="formVideos" property="codigo">
    <c:set var="accion" value="/actualizaVideo"/>
</logic:notEmpty></logic:present>
<html:form action="${accion}" enctype="multipart/form-data">
    <html:hidden property="codigo"/>
    Titulo: <html:text property="titulo" size="60"/><br/>
    Tipo: <html:select property="tipo">
        <html:optionsCollection name="tipos" value="codigo" label="descripcion"/>
    </html:select><br/>
    URL del video: <html:text property="urlVideo" size="60"/><br/>
    Duracion: <html:text property="duracion"/><br/>
    Fecha (aaaa-mm-dd): <html:text property="fecha"/><br/>
    Imagen: <html:file property="archivo"/><br/>
    <html:submit value="Grabar"/>
</html:form>
<p><a href="listaVideos.do">Videos</a></p>
</body>
</html>
