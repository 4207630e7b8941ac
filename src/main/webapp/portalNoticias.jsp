<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Noticias</title></head>
<body>
<h1>Noticias</h1>
<c:forEach var="n" items="${noticias}">
    <h3><a href="detalleNoticia.do?idNoticia=${n.codigo}"><c:out value="${n.titulo}"/></a></h3>
    <p><c:out value="${n.fecha}"/>: <c:out value="${n.descripcion}"/></p>
</c:forEach>
<p><a href="index.jsp">Portal</a></p>
</body>
</html>
