<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Tipos de video</title></head>
<body>
<h1>Tipos de video</h1>
<p><a href="formTipoVideo.jsp">Nuevo tipo</a> | <a href="menu.jsp">Menu</a></p>
<table border="1">
    <tr><th>Nombre</th><th>Imagen</th><th></th></tr>
    <c:forEach var="t" items="${tiposvideo}">
    <tr>
        <td><c:out value="${t.nombre}"/></td>
        <td><c:out value="${t.imagen}"/></td>
        <td><a href="buscaTipoVideo.do?codigo=${t.codigo}">Editar</a>
            <a href="eliminaTipoVideo.do?codigo=${t.codigo}">Eliminar</a></td>
    </tr>
    </c:forEach>
</table>
</body>
</html>
