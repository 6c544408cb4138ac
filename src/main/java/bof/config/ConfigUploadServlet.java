/*
 * Shows the configuration page on GET and saves an uploaded license file on a multipart POST. The
 * POST collects form fields and the licenseFile part, then writes the file as LT-License.xml into
 * the directory named by the licenseFileDir field. It answers with a script that calls
 * parent.uploadDone with a success flag and a message.
 */
package bof.config;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

public class ConfigUploadServlet extends HttpServlet {

	private static final long serialVersionUID = 876790201806478019L;

	@Override
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		// The redirect target contains "vision", so the redirected request takes the include
		// branch instead of redirecting again.
		if (request.getRequestURI().indexOf("vision")==-1) {//如果请求的不是JSP
			response.sendRedirect(request.getContextPath()+ "/vision/config.jsp");
			return;
		}else{
			response.setContentType("text/html; charset=GBK");
			request.getRequestDispatcher("/vision/config.jsp").include(request, response);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void doPost(HttpServletRequest request,
                          HttpServletResponse response) throws ServletException, IOException {
		response.setContentType("text/html;charset=GBK");
		ServletOutputStream sos = response.getOutputStream();
		try{
			DiskFileItemFactory factory = new DiskFileItemFactory();
			ServletFileUpload upload = new ServletFileUpload(factory);
			upload.setHeaderEncoding("GBK");
			// Form values are decoded as GBK and keyed by field name; a repeated name keeps its
			// last value.
			HashMap fields = new HashMap();
			FileItem file = null;
			List itemList = upload.parseRequest(request);
			for(int i=0;i<itemList.size();i++){
				FileItem item = (FileItem)itemList.get(i);
				String fieldName = item.getFieldName();
				if(item.isFormField())
					fields.put(fieldName,item.getString("GBK"));
				// The licenseFile part is taken whether or not it is a form field; if several
				// share the name, the last one wins.
				if(fieldName.equals("licenseFile"))
					file = item;
			}
			String licenseFileDir = (String) fields.get("licenseFileDir");
			// This early exit, like the blank-name check below it, ends with an empty body and no
			// uploadDone call.
			if(file==null || licenseFileDir==null)return;
			String fn = file.getName();//上传文件名
			if(fn==null || "".equals(fn.trim()))return;
			
			// The uploaded file name is only tested for being non-blank; the content is always
			// saved under this fixed name.
			String fileName = licenseFileDir+"/LT-License.xml";
			File f = new File(fileName);
			file.write(f);
			sos.write(("<script>parent.uploadDone(true, '上传成功')</script>").getBytes("GBK"));
		}catch(Exception e){
			response.setHeader("Content-Disposition", "");
            response.setContentType("text/html; charset=GBK");
            // Parse or write failures are reported to the page as uploadDone(false, message).
            sos.write(("<script>parent.uploadDone(false, '" + escapeJs(e.getMessage()) + "');</script>").getBytes("GBK"));
		}
    }

	// 转义消息, 使其可安全地放入脚本中的单引号字符串
	private static String escapeJs(String s) {
		if (s == null)
			return "null";
		// Backslashes are doubled first, so the backslashes added by the later replacements are
		// not doubled again; "it's" becomes "it\'s".
		return s.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\x3c")
				.replace("\r", "\\r").replace("\n", "\\n");
	}
}
