<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Boletines</title></head>
<body>
<h1>Boletines</h1>
<p><a href="formBoletin.jsp">Nuevo boletin</a> | <a href="menu.jsp">Menu</a></p>
<table border="1">
    <tr><th>Fecha</th><th>Titulo</th><th>Tipo</th><th>Archivo</th><th></th></tr>
    <c:forEach var="b" items="${boletines}">
    <tr>
        <td><c:out value="${b.fecha}"/></td>
        <td><c:out value="${b.titulo}"/></td>
        <td><c:out value="${b.tipo}"/></td>
        <td><c:out value="${b.archivo}"/></td>
        <td><a href="buscaBoletin.do?codigo=${b.codigo}">Editar</a>
            <a href="eliminaBoletin.do?codigo=${b.codigo}">Eliminar</a></td>
    </tr>
    </c:forEach>
</table>
</body>
</html>
