// Stand-in for Tencent Bugly's CrashReport (crash-report service, not rebuilt): sends nothing, only keeps
// the strategy and user id it was last given so they can be read back.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

	private static UserStrategy userStrategy;
	private static String userId;

	/**
	 * Context, appId and isDebug are ignored, whereas Bugly's initCrashReport uses them to start
	 * crash capture for that app.
	 */
	public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
		userStrategy = strategy;
	}

	public static UserStrategy getUserStrategy() {
		return userStrategy;
	}

	public static void setUserId(String id) {
		userId = id;
	}

	public static String getUserId() {
		return userId;
	}

	/** 上报策略：渠道与版本 */
	public static class UserStrategy {
		private String appChannel;
		private String appVersion;

		public UserStrategy(Context context) {
		}

		public String getAppChannel() {
			return appChannel;
		}

		public void setAppChannel(String appChannel) {
			this.appChannel = appChannel;
		}

		public String getAppVersion() {
			return appVersion;
		}

		public void setAppVersion(String appVersion) {
			this.appVersion = appVersion;
		}
	}
}
