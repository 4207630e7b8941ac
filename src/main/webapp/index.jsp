<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Portal de Seguridad Ciudadana</title></head>
<body>
<h1>Portal de Seguridad Ciudadana</h1>
<form action="buscar.do" method="post">
    Buscar: <input type="text" name="clave"/> <input type="submit" value="Buscar"/>
</form>
<ul>
    <li><a href="listaNoticiaResumen.do">Noticias</a></li>
    <li><a href="listaObras.do">Obras</a></li>
    <li><a href="listaBanners.do">Banners</a></li>
    <li>Avisos: <a href="listaPopup.do">ultimos</a> | <a href="listaPopupTodos.do">todos</a></li>
    <li><a href="listaTipos.do">Videos</a></li>
    <li>Boletines: <a href="boletinesTodos.do">todos</a> | <a href="boletines1.do">101</a>
        <a href="boletines2.do">102</a> <a href="boletines3.do">103</a> <a href="boletines4.do">104</a>
        <a href="boletines5.do">105</a></li>
    <li><a href="formDenuncia.jsp">Denuncias</a> | <a href="formSugerencia.jsp">Sugerencias</a>
        | <a href="formContacto.jsp">Contactenos</a></li>
    <li><a href="registro.jsp">Registro de capacitacion</a></li>
    <li><a href="login.jsp">Ingreso de administrador</a></li>
</ul>
</body>
</html>
