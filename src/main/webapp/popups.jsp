<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Avisos</title></head>
<body>
<h1>Avisos</h1>
<ul>
    <c:forEach var="p" items="${popups}">
    <li><a href="<c:out value="${p.url}"/>"><c:out value="${p.titulo}"/></a> (<c:out value="${p.imagen}"/>)</li>
    </c:forEach>
</ul>
<p><a href="index.jsp">Portal</a></p>
</body>
</html>
