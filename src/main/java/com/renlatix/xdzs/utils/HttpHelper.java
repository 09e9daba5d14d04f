/*
 * Holds one lazily created HttpUtils for the whole process. The synchronized getInstance keeps
 * concurrent first calls from building two.
 */
package com.renlatix.xdzs.utils;

import com.lidroid.xutils.HttpUtils;

/**
 * 全局共用的HttpUtils
 */
public class HttpHelper {

	private static HttpUtils httpUtils;

	private HttpHelper() {}

	public static synchronized HttpUtils getInstance() {
		if (httpUtils == null) {
			httpUtils = new HttpUtils();
		}
		return httpUtils;
	}
}
