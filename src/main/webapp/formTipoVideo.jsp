<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Tipo de video</title></head>
<body>
<h1>Tipo de video</h1>
<c:set var="accion" value="/insertaTipoVideo"/>
<logic:present name="formtipoVideos"><logic:notEmpty name="formtipoVideos" property="codigo">
    <c:set var="accion" value="/actualizaTipoVideo"/>
</logic:notEmpty></logic:present>
<html:form action="${accion}" enctype="multipart/form-data">
    <html:hidden property="codigo"/>
    Nombre: <html:text property="nombre" size="60"/><br/>
    Imagen: <html:file property="imagen"/><br/>
    <html:submit value="Grabar"/>
</html:form>
<p><a href="listaTiposVideo.do">Tipos de video</a></p>
</body>
</html>
