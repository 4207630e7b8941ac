<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Resultados de la busqueda</title></head>
<body>
<h1>Resultados de la busqueda</h1>
<ul>
    <c:forEach var="r" items="${resultados}">
    <li><a href="<c:out value="${r.enlace}"/>"><c:out value="${r.titulo}"/></a>: <c:out value="${r.comentario}"/></li>
    </c:forEach>
</ul>
<p><a href="index.jsp">Portal</a></p>
</body>
</html>
