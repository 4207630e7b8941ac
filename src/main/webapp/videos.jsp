<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Videos</title></head>
<body>
<h1>Videos</h1>
<p><a href="formVideo.jsp">Nuevo video</a> | <a href="menu.jsp">Menu</a></p>
<table border="1">
    <tr><th>Fecha</th><th>Titulo</th><th>Imagen</th><th>URL</th><th>Duracion</th><th></th></tr>
    <c:forEach var="v" items="${videos}">
    <tr>
        <td><c:out value="${v.fecha}"/></td>
        <td><c:out value="${v.titulo}"/></td>
        <td><c:out value="${v.archivo}"/></td>
        <td><c:out value="${v.urlVideo}"/></td>
        <td><c:out value="${v.duracion}"/></td>
        <td><a href="buscaVideo.do?codigo=${v.codigo}">Editar</a>
            <a href="eliminaVideo.do?codigo=${v.codigo}">Eliminar</a></td>
    </tr>
    </c:forEach>
</table>
</body>
</html>
