/*
 * Unit tests for the text of each ConfigErrorCode and for how ConfigDataBean turns directory paths
 * into folders with forward slashes.
 */
package bof.config;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class ConfigTest {

	@Test
	public void errorCodesGiveTheirOwnMessages() {
		Set<String> messages = new HashSet<String>();
		for (ConfigErrorCode code : ConfigErrorCode.values()) {
			String msg = code.toString();
			assertFalse(msg, msg.isEmpty() || msg.equals(code.name()));
			messages.add(msg);
		}
		// A set size equal to the code count means no two codes share the same text.
		assertEquals(ConfigErrorCode.values().length, messages.size());
		assertEquals("连接失败", ConfigErrorCode.CONNECTION_FAILED.toString());
	}

	@Test
	public void defaultDirReplacesTheDirs() {
		ConfigDataBean bean = new ConfigDataBean("C:\\bof\\conf");
		assertEquals("C:/bof/conf", bean.getConfigFileDir());
		assertEquals("C:/bof/conf", bean.getLicenseFileDir());
		assertEquals("C:/bof/conf", bean.getLogFileDir());
		// A blank default directory falls back to "." for the license folder.
		assertEquals(".", new ConfigDataBean("  ").getLicenseFileDir());
	}

	@Test
	public void dirSettersKeepTheFolder() {
		ConfigDataBean bean = new ConfigDataBean();
		bean.setConfigFileDir("/opt/bof/conf/bof.xml");
		bean.setLogFileDir("/opt/bof/log/bof.log");
		bean.setLicenseFileDir("D:\\bof\\license");
		// A path ending in a file name keeps only its folder, while D:\bof\license is kept whole
		// with its slashes turned forward.
		assertEquals("/opt/bof/conf", bean.getConfigFileDir());
		assertEquals("/opt/bof/log", bean.getLogFileDir());
		assertEquals("D:/bof/license", bean.getLicenseFileDir());
	}
}
