<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Fotos</title></head>
<body>
<h1>Fotos</h1>
<p><a href="formFoto.jsp">Nueva foto</a> | <a href="menu.jsp">Menu</a></p>
<table border="1">
    <tr><th>Titulo</th><th>Archivo</th><th>Categoria</th><th></th></tr>
    <c:forEach var="f" items="${fotos}">
    <tr>
        <td><c:out value="${f.titulo}"/></td>
        <td><c:out value="${f.archivo}"/></td>
        <td><c:out value="${f.nombtipo}"/></td>
        <td><a href="buscaFoto.do?codigo=${f.codigo}">Editar</a>
            <a href="eliminaFoto.do?codigo=${f.codigo}">Eliminar</a></td>
    </tr>
    </c:forEach>
</table>
</body>
</html>
