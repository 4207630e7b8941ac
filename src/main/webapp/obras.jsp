<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Obras</title></head>
<body>
<h1>Obras</h1>
<c:forEach var="o" items="${obras}">
    <h3><a href="detalleObra.do?idObra=${o.codigo}"><c:out value="${o.titulo}"/></a></h3>
    <p><c:out value="${o.fecha}"/>: <c:out value="${o.descripcion}"/></p>
</c:forEach>
<p><a href="index.jsp">Portal</a></p>
</body>
</html>
