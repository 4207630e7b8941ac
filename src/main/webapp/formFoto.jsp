<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<% request.setAttribute("tipos", grc.funciones.FuncionComboDinamico.cargaCombo("tipofoto")); %>
<html>
<head><title>Foto</title></head>
<body>
<h1>Foto</h1>
<p><c:out value="${msgTitulo} ${msgArchivo} ${msgTipo}"/></p>
<c:set var="accion" value="/insertaFoto"/>
<logic:present name="formFotos"><logic:notEmpty name="formFotos" property="codigo">
    <c:set var="accion" value="/actualizaFoto"/>
</logic:notEmpty></logic:present>
<html:form action="${accion}" enctype="multipart/form-data">
    <html:hidden property="codigo"/>
    Titulo: <html:text property="titulo" size="60"/><br/>
    Categoria: <html:select property="tipo">
        <html:option value="">--</html:option>
        <html:optionsCollection name="tipos" value="codigo" label="descripcion"/>
    </html:select><br/>
    Imagen: <html:file property="archivo"/><br/>
    <html:submit value="Grabar"/>
</html:form>
<p><a href="listaFotos.do">Fotos</a></p>
</body>
</html>
