<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<jsp:useBean id="configData" class="bof.config.ConfigDataBean" />
<html>
<head>
<title>BOF配置</title>
<script type="text/javascript">
	// 上传结束后由servlet的应答调用
	function uploadDone(ok, msg) {
		var el = document.getElementById("uploadMsg");
		el.style.color = ok ? "green" : "red";
		el.textContent = msg;
	}
</script>
</head>
<body>
	<h3>上传授权文件</h3>
	<form action="config" method="post" enctype="multipart/form-data" target="uploadFrame">
		授权文件目录: <input type="text" name="licenseFileDir" size="50"
			value="<jsp:getProperty name="configData" property="licenseFileDir" />" /><br />
		授权文件: <input type="file" name="licenseFile" />
		<input type="submit" value="上传" />
	</form>
	<div id="uploadMsg"></div>
	<iframe name="uploadFrame" style="display: none"></iframe>
</body>
</html>
