package bof.config;

/**
 * 被BOF再配置过程使用的配置状态信息.
 * 
 */
public enum ConfigStatus {
	//存在于WEB-INF中
	EXISTS_IN_WEB_INF,
	
	//没有initializer.properties文件
	NO_ENTRY_FILE,
	
	//不存在指定的配置文件
	NO_CONFIG_FILE,
	
	//服务器错误
	SERVER_FAIL,
	
	//没有异常
	NORMAL,
	
	//未知状态
	UNKNOWN
}
