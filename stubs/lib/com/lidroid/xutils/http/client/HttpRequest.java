// Stand-in for xUtils' HttpRequest (library not served): only its HttpMethod enum, as the callers use it.
package com.lidroid.xutils.http.client;

public class HttpRequest {

	/** 请求方式 */
	public enum HttpMethod {
		/**
		 * Only two of the methods xUtils' HttpMethod defines.
		 */
		GET, POST
	}
}
