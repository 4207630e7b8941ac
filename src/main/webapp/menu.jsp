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
    <li><a href="listaFotos.do">Fotos</a> (<a href="formFoto.jsp">nueva</a>) | Generar galeria:
        <a href="galeriaFotos1.do">1</a> <a href="galeriaFotos2.do">2</a> <a href="galeriaFotos3.do">3</a>
        <a href="galeriaFotos4.do">4</a> <a href="galeriaFotos5.do">5</a> <a href="galeriaFotos6.do">6</a></li>
    <li><a href="listaTiposVideo.do">Tipos de video</a> (<a href="formTipoVideo.jsp">nuevo</a>)</li>
    <li><a href="listaVideos.do">Videos</a> (<a href="formVideo.jsp">nuevo</a>)</li>
    <li><a href="listaBoletines.do">Boletines</a> (<a href="formBoletin.jsp">nuevo</a>)</li>
    <li><a href="listaDenuncias.do">Denuncias</a> | <a href="listaSugerencias.do">Sugerencias</a>
        | <a href="listaContactenos.do">Contactenos</a></li>
    <li><a href="listaRegistros.do">Inscripciones a capacitacion</a></li>
</ul>
</body>
</html>
