<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Inscripcion</title></head>
<body>
<h1><c:out value="${nombre} ${apellido}"/></h1>
<p>DNI: <c:out value="${dni}"/> | Telefono: <c:out value="${telefono}"/> | Celular: <c:out value="${celular}"/></p>
<p>Email: <c:out value="${email}"/></p>
<p>Direccion: <c:out value="${direccion}"/>, <c:out value="${distrito}"/>, <c:out value="${provincia}"/></p>
<p>Curso: <c:out value="${curso}"/> | Fecha: <c:out value="${fecha}"/></p>
<p>Archivo: <c:out value="${archivo}"/></p>
<p><c:out value="${comentario}"/></p>
<p><a href="listaRegistros.do">Inscripciones</a></p>
</body>
</html>
