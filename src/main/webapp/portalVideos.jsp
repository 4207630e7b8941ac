<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title><c:out value="${nombre}"/></title></head>
<body>
<h1><c:out value="${nombre}"/></h1>
<ul>
    <c:forEach var="v" items="${videos}">
    <li><a href="mostrarVideo.do?codidoVideo=${v.codigo}"><c:out value="${v.titulo}"/></a>
        (<c:out value="${v.fecha}"/>, <c:out value="${v.archivo}"/>)</li>
    </c:forEach>
</ul>
<p><a href="listaTipos.do">Tipos de video</a></p>
</body>
</html>
