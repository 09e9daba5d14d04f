/*
 * Loads the app configuration from assets with the application context and checks all nine fields
 * by value, including an empty apiPwd.
 */
package com.renlatix.xdzs.framework.config;

import static org.junit.Assert.assertEquals;

import com.renlatix.xdzs.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** 任务 29：读取 assets/AppConfig.json */
public class AppConfigLoaderTest extends AppTest {

	@Test
	public void readsTheNineKeys() {
		// Only a Context is needed, so no activity has to be built for this check.
		AppConfig c = AppConfigLoader.load(RuntimeEnvironment.getApplication());
		assertEquals("http://203.0.113.10:8081/CreditAssistant", c.serverAddress);
		assertEquals("android", c.os);
		assertEquals("0", c.crc);
		assertEquals("xdzs", c.appKey);
		assertEquals("1", c.sourceId);
		assertEquals("1.0", c.ver);
		assertEquals("0", c.uid);
		assertEquals("guest", c.apiUser);
		assertEquals("", c.apiPwd);
	}
}
