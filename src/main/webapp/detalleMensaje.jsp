<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Detalle</title></head>
<body>
<h1><c:out value="${asunto}"/></h1>
<p>De: <c:out value="${nombre} ${apellido}"/> (<c:out value="${email}"/>)</p>
<p>Direccion: <c:out value="${direccion}"/></p>
<p><c:out value="${mensaje}"/></p>
<p><a href="menu.jsp">Menu</a></p>
</body>
</html>
