// Stand-in for xUtils' ResponseInfo (library not served): carries the decoded response body in `result`.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

	/** 响应内容 */
	public final T result;

	/**
	 * No status code, unlike xUtils' ResponseInfo.
	 */
	public ResponseInfo(T result) {
		this.result = result;
	}
}
