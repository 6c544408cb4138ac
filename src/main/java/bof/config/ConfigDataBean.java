/*
 * Holds configuration values as strings so they can be passed between layers, each starting from a
 * built-in default. The three directory fields can be set together through the constructor, or one
 * at a time through setters that first pass the value through ensureDir. That helper turns a file
 * path into its parent directory and converts backslashes to forward slashes. Every other field
 * has a plain getter and setter that store the value unchanged.
 */
package bof.config;

import java.io.File;

/**
 * ConfigDataBean--跨层次传递配置文件内容的JavaBean
 * 
 */
public class ConfigDataBean {
	/**
	 * All three directories start as the relative path "."; a non-blank constructor argument
	 * replaces all of them at once.
	 */
	private String configFileDir = ".";
	private String licenseFileDir = ".";
	private String logFileDir = ".";

	/**
	 * Numbers and flags such as maxCount, logFileSize and showFunctionManager are kept as text,
	 * and the setters neither parse nor check them, so readers must convert the values themselves.
	 */
	private String dbType = "MYSQL";
	private String dbAddr = "localhost:6688";
	private String maxCount = "100";
	private String dbName = "bof";
	private String dbUser = "";
	private String dbPass = "";
	private String dbPassEncryptType = "0";
	private String globalLogLevel = "INFO";
	private String bofLogLevel = "DEBUG";
	private String fqLogLevel = "DEBUG";
	private String logFileSize = "1024";
	private String logFileCount = "10";
	private String showFunctionManager = "false";
	private String oracleSpecial = "false";
	private String encryptType = "MD5";
	/**
	 * The default is only a class name as text; nothing in this class loads or checks it.
	 */
	private String validationClass = "bof.usermanager.auth.impl.ADAuthentication";
	private String notifierClasses = "";
	private String bi3svrAddr = "";
	private String runAt = "local";
	private String biofficeUrl = "http://localhost:8080/bioffice";
	private String remoteUrl = "http://localhost:8081/scheduletask";
	private String defaultTitle = "";
	private String showMyPasswordModifyBtn = "true";

	public ConfigDataBean() {
	}

	/**
	 * 创建ConfigDataBean
	 * 
	 * @param defaultDir
	 *            用指定的路径替换默认值
	 */
	public ConfigDataBean(String defaultDir) {
		// A null, empty or all-whitespace argument keeps the "." defaults. This path does not call
		// ensureDir, so a file path such as "conf/bof.xml" is stored as given rather than reduced
		// to "conf".
		if (defaultDir != null && !"".equals(defaultDir.trim())) {
			// The regex "\\\\" matches one backslash, so " C:\app\conf " becomes "C:/app/conf"
			// after the trim.
			String dir = defaultDir.trim().replaceAll("\\\\", "/");
			configFileDir = dir;
			licenseFileDir = dir;
			logFileDir = dir;
		}
	}

	/**
	 * Returns null for null input. Otherwise it returns the parent directory when the path names
	 * an existing file or ends in ".log" or ".xml", and the path itself in every other case,
	 * always with forward slashes.
	 */
	private String ensureDir(String dir) {
		if (dir != null) {
			File f = new File(dir);
			// isFile() checks the real file system, while the suffix tests are case-sensitive, so
			// a nonexistent "a.XML" is kept as a directory path.
			if (f.isFile() || dir.endsWith(".log") || dir.endsWith(".xml")) {
				// 如果一个路径（以.XML和.log结尾的）传递进来 ，返回该文件的路径
				String parent = new File(dir.replaceAll("\\\\", "/")).getParent();
				// getParent() is null when the path has no separator, so "app.log" becomes ".";
				// "logs\app.log" becomes "logs". The second replace covers separators that
				// getParent() may emit.
				dir = parent == null ? "." : parent.replaceAll("\\\\", "/");
			} else
				dir = dir.replaceAll("\\\\", "/");
		}
		return dir;
	}

	/**
	 * 返回配置文件目录
	 */
	public String getConfigFileDir() {
		return configFileDir;
	}

	/**
	 * 设置配置文件路径
	 */
	public void setConfigFileDir(String configFileDir) {
		// Passing a file such as "conf\bof.xml" here stores "conf".
		this.configFileDir = ensureDir(configFileDir);
	}

	/**
	 * 返回授权文件路径
	 */
	public String getLicenseFileDir() {
		return licenseFileDir;
	}

	/**
	 * 设置授权文件路径
	 */
	public void setLicenseFileDir(String licenseFileDir) {
		// Normalized the same way, so a license file path stores its directory.
		this.licenseFileDir = ensureDir(licenseFileDir);
	}

	/**
	 * 返回日志文件目录
	 */
	public String getLogFileDir() {
		return logFileDir;
	}

	/**
	 * 设置日志文件目录
	 */
	public void setLogFileDir(String logFileDir) {
		// A log file path such as "logs/bof.log" is stored as "logs".
		this.logFileDir = ensureDir(logFileDir);
	}

	public String getDbType() {
		return dbType;
	}

	public void setDbType(String dbType) {
		this.dbType = dbType;
	}

	public String getDbAddr() {
		return dbAddr;
	}

	public void setDbAddr(String dbAddr) {
		this.dbAddr = dbAddr;
	}

	public String getMaxCount() {
		return maxCount;
	}

	public void setMaxCount(String maxCount) {
		this.maxCount = maxCount;
	}
	
	public String getDbName() {
		return dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public String getDbUser() {
		return dbUser;
	}

	public void setDbUser(String dbUser) {
		this.dbUser = dbUser;
	}

	public String getDbPass() {
		return dbPass;
	}

	public void setDbPass(String dbPass) {
		this.dbPass = dbPass;
	}

	public String getDbPassEncryptType() {
		return dbPassEncryptType;
	}

	public void setDbPassEncryptType(String dbPassEncryptType) {
		this.dbPassEncryptType = dbPassEncryptType;
	}

	public String getGlobalLogLevel() {
		return globalLogLevel;
	}

	public void setGlobalLogLevel(String globalLogLevel) {
		this.globalLogLevel = globalLogLevel;
	}

	public String getBofLogLevel() {
		return bofLogLevel;
	}

	public void setBofLogLevel(String bofLogLevel) {
		this.bofLogLevel = bofLogLevel;
	}

	public String getFqLogLevel() {
		return fqLogLevel;
	}

	public void setFqLogLevel(String fqLogLevel) {
		this.fqLogLevel = fqLogLevel;
	}

	public String getLogFileSize() {
		return logFileSize;
	}

	public void setLogFileSize(String logFileSize) {
		this.logFileSize = logFileSize;
	}

	public String getLogFileCount() {
		return logFileCount;
	}

	public void setLogFileCount(String logFileCount) {
		this.logFileCount = logFileCount;
	}

	public String getShowFunctionManager() {
		return showFunctionManager;
	}

	public void setShowFunctionManager(String showFunctionManager) {
		this.showFunctionManager = showFunctionManager;
	}

	public String getOracleSpecial() {
		return oracleSpecial;
	}

	public void setOracleSpecial(String oracleSpecial) {
		this.oracleSpecial = oracleSpecial;
	}

	public String getEncryptType() {
		return encryptType;
	}

	public void setEncryptType(String encryptType) {
		this.encryptType = encryptType;
	}

	public String getValidationClass() {
		return validationClass;
	}

	public void setValidationClass(String validationClass) {
		this.validationClass = validationClass;
	}

	public String getNotifierClasses() {
		return notifierClasses;
	}

	public void setNotifierClasses(String notifierClasses) {
		this.notifierClasses = notifierClasses;
	}

	public String getBi3svrAddr() {
		return bi3svrAddr;
	}

	public void setBi3svrAddr(String bi3svrAddr) {
		this.bi3svrAddr = bi3svrAddr;
	}

	public String getRunAt() {
		return runAt;
	}

	public void setRunAt(String runAt) {
		this.runAt = runAt;
	}

	public String getBiofficeUrl() {
		return biofficeUrl;
	}

	public void setBiofficeUrl(String biofficeUrl) {
		this.biofficeUrl = biofficeUrl;
	}

	public String getRemoteUrl() {
		return remoteUrl;
	}

	public void setRemoteUrl(String remoteUrl) {
		this.remoteUrl = remoteUrl;
	}

	public String getDefaultTitle() {
		return defaultTitle;
	}

	public void setDefaultTitle(String defaultTitle) {
		this.defaultTitle = defaultTitle;
	}

	public String getShowMyPasswordModifyBtn() {
		return showMyPasswordModifyBtn;
	}

	public void setShowMyPasswordModifyBtn(String showMyPasswordModifyBtn) {
		this.showMyPasswordModifyBtn = showMyPasswordModifyBtn;
	}

}
