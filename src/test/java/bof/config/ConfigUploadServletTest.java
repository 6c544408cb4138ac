/*
 * Starts one embedded Jetty server for the whole class, serving src/main/webapp through web.xml
 * and annotations, and drives the config page and license upload over real HTTP. The static base
 * URL is shared by every test. upload hand-builds a multipart request, and body reads the reply as
 * GBK. The tests check the redirect and page markup, the written license file, an empty upload,
 * and the script that reports a failed write.
 */
package bof.config;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 通过web.xml注册的servlet, 在嵌入的Jetty中以HTTP测试配置页面和授权文件上传.
 */
public class ConfigUploadServletTest {
	private static Server server;
	private static String base;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the system pick a free port, so base is read from the connector only after
		// start.
		server = new Server(0);
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
		// These configurations make the context read WEB-INF, web.xml and servlet annotations.
		webapp.setConfigurations(new Configuration[] { new WebInfConfiguration(), new WebXmlConfiguration(),
				new AnnotationConfiguration() });
		server.setHandler(webapp);
		server.start();
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	private static String body(HttpURLConnection con) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream in = con.getInputStream();
		for (int b; (b = in.read()) != -1;)
			out.write(b);
		// GBK matches the charset the config page declares, so the Chinese messages decode
		// correctly.
		return out.toString("GBK");
	}

	private static HttpURLConnection upload(String dir, String fileName, String content) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(base + "/vision/config").openConnection();
		con.setDoOutput(true);
		con.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
		// Boundary XyZ must match the Content-Type header, each part ends with CRLF before the
		// next delimiter, and the final --XyZ-- closes the body.
		String data = "--XyZ\r\nContent-Disposition: form-data; name=\"licenseFileDir\"\r\n\r\n" + dir
				+ "\r\n--XyZ\r\nContent-Disposition: form-data; name=\"licenseFile\"; filename=\"" + fileName
				+ "\"\r\nContent-Type: text/xml\r\n\r\n" + content + "\r\n--XyZ--\r\n";
		OutputStream out = con.getOutputStream();
		// GBK encoding carries the Chinese folder name used by uploadWritesTheLicense.
		out.write(data.getBytes("GBK"));
		out.close();
		return con;
	}

	@Test
	public void opensTheConfigPage() throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(base + "/config").openConnection();
		// Redirects are not followed, so the 302 status and its Location header can be checked.
		con.setInstanceFollowRedirects(false);
		assertEquals(302, con.getResponseCode());
		assertTrue(con.getHeaderField("Location").endsWith("/vision/config.jsp"));

		con = (HttpURLConnection) new URL(base + "/vision/config").openConnection();
		assertEquals("text/html;charset=gbk", con.getContentType().replace(" ", "").toLowerCase());
		String page = body(con);
		assertTrue(page, page.contains("multipart/form-data") && page.contains("name=\"licenseFileDir\" size=\"50\"")
				&& page.contains("value=\".\"") && page.contains("function uploadDone(ok, msg)"));
	}

	@Test
	public void uploadWritesTheLicense() throws Exception {
		File dir = tmp.newFolder("授权");
		String answer = body(upload(dir.getPath(), "my.xml", "<license/>"));
		assertEquals("<script>parent.uploadDone(true, '上传成功')</script>", answer);
		// The upload is stored as LT-License.xml whatever name is sent, here my.xml.
		assertEquals("<license/>", new String(Files.readAllBytes(new File(dir, "LT-License.xml").toPath()), "UTF-8"));
	}

	@Test
	public void emptyFileNameWritesNothing() throws Exception {
		File dir = tmp.newFolder();
		assertEquals("", body(upload(dir.getPath(), "", "<license/>")));
		// An empty filename gives an empty reply and leaves the folder with no files.
		assertEquals(0, dir.list().length);
	}

	@Test
	public void unwritableFolderReportsTheFailure() throws Exception {
		File file = tmp.newFile();
		// A path beneath a regular file cannot be created, so the write has to fail.
		HttpURLConnection con = upload(file.getPath() + "/sub", "my.xml", "<license/>");
		String answer = body(con);
		assertTrue(con.getContentType(), con.getContentType().startsWith("text/html"));
		assertTrue(answer, answer.startsWith("<script>parent.uploadDone(false, '") && answer.endsWith("');</script>"));
	}
}
