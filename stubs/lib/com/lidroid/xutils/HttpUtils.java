// Stand-in for xUtils' HttpUtils (library not served): sends the request with HttpURLConnection on a
// background thread and runs the callback on the main thread; the body is decoded as UTF-8.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtils {

	public void send(HttpRequest.HttpMethod method, String url, RequestCallBack<String> callBack) {
		send(method, url, null, callBack);
	}

	public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
			final RequestCallBack<String> callBack) {
		callBack.onStart();
		final Handler handler = new Handler(Looper.getMainLooper());
		// One new thread per request, no timeout set and no handle returned, where xUtils' send
		// returns an HttpHandler that can cancel the request.
		new Thread(() -> {
			try {
				final String body = request(method, url, params);
				handler.post(() -> callBack.onSuccess(new ResponseInfo<String>(body)));
			} catch (final HttpException e) {
				handler.post(() -> callBack.onFailure(e, e.getMessage()));
			}
		}).start();
	}

	private static String request(HttpRequest.HttpMethod method, String url, RequestParams params) throws HttpException {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod(method.name());
			if (params != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", params.getContentType());
				try (OutputStream out = conn.getOutputStream()) {
					params.writeTo(out);
				}
			}
			int code = conn.getResponseCode();
			if (code >= 300) {
				// The HTTP status reaches callers only through this message, while xUtils also
				// sets it as the exception code.
				throw new HttpException(code + " " + conn.getResponseMessage(), null);
			}
			try (InputStream in = conn.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			throw new HttpException(e.getMessage(), e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
