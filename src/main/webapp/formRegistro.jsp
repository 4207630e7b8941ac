<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%
    request.setAttribute("distritos", grc.funciones.FuncionComboDinamico.cargaCombo("distritos"));
    request.setAttribute("cursos", grc.funciones.FuncionComboDinamico.cargaCombo("cursos"));
%>
<html>
<head><title>Registro de capacitacion</title></head>
<body>
<h1>Registro de capacitacion</h1>
<p><c:out value="${msgDni} ${msgFono} ${msgEmail} ${msgDistrito} ${msgCurso}"/></p>
<html:form action="/insertaRegistro" enctype="multipart/form-data">
    Nombre: <html:text property="nombre"/><br/>
    Apellido: <html:text property="apellido"/><br/>
    DNI: <html:text property="dni"/><br/>
    Telefono: <html:text property="telefono"/><br/>
    Celular: <html:text property="celular"/><br/>
    Email: <html:text property="email"/><br/>
    Direccion: <html:text property="direccion"/><br/>
    Distrito: <html:select property="distrito">
        <html:option value="">--</html:option>
        <html:optionsCollection name="distritos" value="codigo" label="descripcion"/>
    </html:select><br/>
    Provincia: <html:text property="provincia"/><br/>
    Curso: <html:select property="curso">
        <html:option value="">--</html:option>
        <html:optionsCollection name="cursos" value="codigo" label="descripcion"/>
    </html:select><br/>
    Comentario:<br/><html:textarea property="comentario" rows="4" cols="60"/><br/>
    Archivo: <html:file property="archivo"/><br/>
    <html:submit value="Registrar"/>
</html:form>
<p><a href="index.jsp">Portal</a></p>
</body>
</html>
