<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Registro de capacitacion</title></head>
<body>
<h1>Registro de capacitacion</h1>
<p>Su inscripcion ha sido registrada.</p>
<p><a href="index.jsp">Portal</a></p>
</body>
</html>
