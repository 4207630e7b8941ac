<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Boletines</title></head>
<body>
<h1>Boletines</h1>
<table border="1">
    <tr><th>Titulo</th><th>Fecha</th><th>Archivo</th></tr>
    <c:forEach var="b" items="${boletines}">
    <tr>
        <td><c:out value="${b.titulo}"/></td>
        <td><c:out value="${b.fecha}"/></td>
        <td><c:out value="${b.archivo}"/></td>
    </tr>
    </c:forEach>
</table>
<p><a href="index.jsp">Portal</a></p>
</body>
</html>
