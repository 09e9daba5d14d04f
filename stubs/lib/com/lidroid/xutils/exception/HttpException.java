// Stand-in for xUtils' HttpException (library not served): a failed request, handed to RequestCallBack.onFailure.
package com.lidroid.xutils.exception;

/**
 * Unlike xUtils', keeps no exception code.
 */
public class HttpException extends Exception {

	public HttpException(String message, Throwable cause) {
		super(message, cause);
	}
}
