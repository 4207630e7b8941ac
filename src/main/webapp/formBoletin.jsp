<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Boletin</title></head>
<body>
<h1>Boletin</h1>
<c:set var="accion" value="/insertaBoletin"/>
<logic:present name="formBoletin"><logic:notEmpty name="formBoletin" property="codigo">
    <c:set var="accion" value="/actualizaBoletin"/>
</logic:notEmpty></logic:present>
<html:form action="${accion}" enctype="multipart/form-data">
    <html:hidden property="codigo"/>
    Titulo: <html:text property="titulo" size="60"/><br/>
    Fecha (aaaa-mm-dd): <html:text property="fecha"/><br/>
    Tipo: <html:select property="tipo">
        <html:option value="101">101</html:option>
        <html:option value="102">102</html:option>
        <html:option value="103">103</html:option>
        <html:option value="104">104</html:option>
        <html:option value="105">105</html:option>
    </html:select><br/>
    Archivo: <html:file property="archivo"/><br/>
    <html:submit value="Grabar"/>
</html:form>
<p><a href="listaBoletines.do">Boletines</a></p>
</body>
</html>
