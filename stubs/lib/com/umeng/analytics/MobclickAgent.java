// Stand-in for Umeng's MobclickAgent (analytics service, not rebuilt; the served analytics 8.0.0 jar does
// not run with the served common jars): the page and session calls the app makes, which record nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onPageStart(String pageName) {
	}

	public static void onPageEnd(String pageName) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
