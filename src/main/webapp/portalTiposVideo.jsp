<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Videos</title></head>
<body>
<h1>Videos</h1>
<ul>
    <c:forEach var="t" items="${tiposvideo}">
    <li><c:url var="enlace" value="listarVideos.do"><c:param name="codigoTipo" value="${t.codigo}"/><c:param name="nombreTipo" value="${t.nombre}"/></c:url>
        <a href="${enlace}"><c:out value="${t.nombre}"/></a> (<c:out value="${t.imagen}"/>)</li>
    </c:forEach>
</ul>
<p><a href="index.jsp">Portal</a></p>
</body>
</html>
