<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Sugerencias</title></head>
<body>
<h1>Sugerencias</h1>
<p><a href="menu.jsp">Menu</a></p>
<table border="1">
    <tr><th>Nombre</th><th>Email</th><th>Asunto</th><th></th></tr>
    <c:forEach var="m" items="${sugerencias}">
    <tr>
        <td><c:out value="${m.nombre} ${m.apellido}"/></td>
        <td><c:out value="${m.email}"/></td>
        <td><c:out value="${m.asunto}"/></td>
        <td><a href="detalleSugerencias.do?idSugerencia=${m.codigo}">Ver</a>
            <a href="eliminaSugerencia.do?codigo=${m.codigo}">Eliminar</a></td>
    </tr>
    </c:forEach>
</table>
</body>
</html>
