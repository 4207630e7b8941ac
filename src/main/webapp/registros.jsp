<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Inscripciones a capacitacion</title></head>
<body>
<h1>Inscripciones a capacitacion</h1>
<p><a href="menu.jsp">Menu</a></p>
<table border="1">
    <tr><th>Fecha</th><th>Nombre</th><th>DNI</th><th>Distrito</th><th>Curso</th><th></th></tr>
    <c:forEach var="r" items="${capacitaciones}">
    <tr>
        <td><c:out value="${r.fecha}"/></td>
        <td><c:out value="${r.nombre} ${r.apellido}"/></td>
        <td><c:out value="${r.dni}"/></td>
        <td><c:out value="${r.distrito}"/></td>
        <td><c:out value="${r.curso}"/></td>
        <td><a href="detalleRegistros.do?idRegistro=${r.codigo}">Ver</a>
            <a href="eliminaRegistro.do?codigo=${r.codigo}">Eliminar</a></td>
    </tr>
    </c:forEach>
</table>
</body>
</html>
