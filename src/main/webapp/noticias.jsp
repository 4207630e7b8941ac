<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Noticias</title></head>
<body>
<h1>Noticias</h1>
<p><a href="formNoticia.jsp">Nueva noticia</a> | <a href="menu.jsp">Menu</a></p>
<table border="1">
    <tr><th>Fecha</th><th>Titulo</th><th>Foto principal</th><th></th></tr>
    <c:forEach var="n" items="${noticias}">
    <tr>
        <td><c:out value="${n.fecha}"/></td>
        <td><c:out value="${n.titulo}"/></td>
        <td><c:out value="${n.foto1}"/></td>
        <td><a href="buscaNoticia.do?codigo=${n.codigo}">Editar</a>
            <a href="eliminaNoticia.do?codigo=${n.codigo}">Eliminar</a></td>
    </tr>
    </c:forEach>
</table>
</body>
</html>
