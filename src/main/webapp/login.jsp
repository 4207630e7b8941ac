<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Ingreso de administrador</title></head>
<body>
<h1>Portal de Seguridad Ciudadana: ingreso</h1>
<p><c:out value="${MENSAJE}"/></p>
<html:form action="/login">
    Usuario: <html:text property="usuario"/><br/>
    Clave: <html:password property="password"/><br/>
    <img src="captcha.jpg" alt="captcha"/><br/>
    Texto de la imagen: <html:text property="captchaText"/><br/>
    <html:submit value="Ingresar"/>
</html:form>
<p><a href="index.jsp">Portal</a></p>
</body>
</html>
