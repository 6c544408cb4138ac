/*
 * Loads the resource bundle named after a class's fully qualified name and returns its messages by
 * key.
 */
package bof.util;

import java.util.ResourceBundle;

/**
 * 消息帮助类--从与类同名的资源文件中读取消息.
 * 
 */
public class MessageHelper {
	private final ResourceBundle bundle;

	private MessageHelper(Class<?> clazz) {
		bundle = ResourceBundle.getBundle(clazz.getName());
	}

	/**
	 * 返回读取指定类的消息资源的MessageHelper
	 */
	public static MessageHelper getInstance(Class<?> clazz) {
		return new MessageHelper(clazz);
	}

	/**
	 * 返回键对应的消息
	 */
	public String getMessage(String key) {
		// Throws MissingResourceException when the key is absent.
		return bundle.getString(key);
	}
}
