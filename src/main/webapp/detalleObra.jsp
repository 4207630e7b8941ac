<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title><c:out value="${titulo}"/></title></head>
<body>
<h1><c:out value="${titulo}"/></h1>
<p><c:out value="${fecha}"/></p>
<p><c:out value="${descripcion}"/></p>
<p><c:out value="${contenido}"/></p>
<p>Fotos: <c:out value="${foto1} ${foto2} ${foto3} ${foto4} ${foto5}"/></p>
<p><a href="<c:out value="${link}"/>"><c:out value="${link}"/></a></p>
<p><a href="listaObras.do">Obras</a></p>
</body>
</html>
