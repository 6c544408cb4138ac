/*
 * Error codes whose toString returns a message looked up by the constant's name through one shared
 * MessageHelper.
 */
package bof.config;

import bof.util.MessageHelper;

/**
 * 配置错误代码.
 * @see bof.util.MessageHelper
 */
public enum ConfigErrorCode {

	LACK_CONDITIONS,CONNECTION_FAILED,SAVE_FAILED,ACTIVATION_FAILED;
	
	private static final MessageHelper helper = MessageHelper.getInstance(ConfigErrorCode.class);
	
	public String toString() {		
		return helper.getMessage(this.name());
	} 
}
