<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Administracion</title></head>
<body>
<h1>Administracion del portal</h1>
<p>Usuario: <c:out value="${USUARIO_LOGEO.usuario}"/> | <a href="logout.do">Salir</a></p>
<ul>
    <li><a href="listaNoticias.do">Noticias</a> (<a href="formNoticia.jsp">nueva</a>)
        | <a href="rssNoticias.do">Generar RSS</a> | <a href="coverFlowNoticias.do">Generar cover-flow</a></li>
</ul>
</body>
</html>
