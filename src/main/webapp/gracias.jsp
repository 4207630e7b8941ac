<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Gracias</title></head>
<body>
<h1>Gracias</h1>
<p>Su mensaje ha sido recibido.</p>
<p><a href="index.jsp">Portal</a></p>
</body>
</html>
