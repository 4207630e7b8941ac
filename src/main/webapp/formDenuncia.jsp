<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Denuncia</title></head>
<body>
<h1>Denuncia</h1>
<p><c:out value="${msgNombre} ${msgApellido} ${msgEmail} ${msgMensaje}"/></p>
<html:form action="/insertaDenuncia">
    Nombre: <html:text property="nombre"/><br/>
    Apellido: <html:text property="apellido"/><br/>
    Email: <html:text property="email"/><br/>
    Direccion: <html:text property="direccion"/><br/>
    Asunto: <html:text property="asunto" size="60"/><br/>
    Mensaje:<br/><html:textarea property="mensaje" rows="6" cols="60"/><br/>
    <html:submit value="Enviar"/>
</html:form>
<p><a href="index.jsp">Portal</a></p>
</body>
</html>
