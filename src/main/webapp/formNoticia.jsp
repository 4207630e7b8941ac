<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Noticia</title></head>
<body>
<h1>Noticia</h1>
<p><c:out value="${msgIngresar} ${msgTitulo} ${msgDescripcion} ${msgContenido} ${msgFoto1} ${msgFecha}"/></p>
<c:set var="accion" value="/insertaNoticia"/>
<logic:present name="formNoticias"><logic:notEmpty name="formNoticias" property="codigo">
    <c:set var="accion" value="/actualizaNoticia"/>
</logic:notEmpty></logic:present>
<html:form action="${accion}" enctype="multipart/form-data">
    <html:hidden property="codigo"/>
    Titulo: <html:text property="titulo" size="60"/><br/>
    Fecha (aaaa-mm-dd): <html:text property="fecha"/><br/>
    Descripcion: <html:text property="descripcion" size="60"/><br/>
    Contenido:<br/><html:textarea property="contenido" rows="8" cols="60"/><br/>
    Fuente: <html:text property="fuente"/><br/>
    Enlace: <html:text property="link"/><br/>
    Foto principal: <html:file property="foto1"/><br/>
    Foto 2: <html:file property="foto2"/><br/>
    Foto 3: <html:file property="foto3"/><br/>
    Foto 4: <html:file property="foto4"/><br/>
    Foto 5: <html:file property="foto5"/><br/>
    <html:submit value="Grabar"/>
</html:form>
<p><a href="listaNoticias.do">Noticias</a></p>
</body>
</html>
