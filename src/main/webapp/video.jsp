<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Video</title></head>
<body>
<h1>Video</h1>
<p><a href="<c:out value="${archVideo}"/>"><c:out value="${archVideo}"/></a></p>
<p><a href="listaTipos.do">Tipos de video</a></p>
</body>
</html>
