<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Banners</title></head>
<body>
<h1>Banners</h1>
<ul>
    <c:forEach var="b" items="${banners}">
    <li><a href="<c:out value="${b.url}"/>"><c:out value="${b.imagen}"/></a></li>
    </c:forEach>
</ul>
<p><a href="index.jsp">Portal</a></p>
</body>
</html>
