// Stand-in for xUtils' RequestParams (library not served): body parameters, sent as a UTF-8 form,
// or as multipart/form-data once a file is added.
package com.lidroid.xutils.http;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Body parameters only: there is no addQueryStringParameter or addHeader, both of which xUtils'
 * RequestParams has.
 */
public class RequestParams {

	/**
	 * A fixed boundary, where xUtils' multipart entity generates a random one for each request.
	 */
	private static final String BOUNDARY = "----xutils-standin-boundary";

	/** 参数值为 String 或 File */
	private final List<Map.Entry<String, Object>> bodyParams = new ArrayList<>();

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new AbstractMap.SimpleEntry<>(name, value));
	}

	public void addBodyParameter(String name, File file) {
		bodyParams.add(new AbstractMap.SimpleEntry<>(name, file));
	}

	private boolean hasFile() {
		for (Map.Entry<String, Object> param : bodyParams) {
			if (param.getValue() instanceof File) {
				return true;
			}
		}
		return false;
	}

	/** HttpUtils 用：请求体的 Content-Type */
	public String getContentType() {
		return hasFile() ? "multipart/form-data; boundary=" + BOUNDARY
				: "application/x-www-form-urlencoded; charset=UTF-8";
	}

	/** HttpUtils 用：写出请求体 */
	public void writeTo(OutputStream out) throws IOException {
		if (!hasFile()) {
			StringBuilder form = new StringBuilder();
			for (Map.Entry<String, Object> param : bodyParams) {
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode((String) param.getValue(), "UTF-8"));
			}
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
			return;
		}
		for (Map.Entry<String, Object> param : bodyParams) {
			String head = "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + param.getKey() + "\"";
			if (param.getValue() instanceof File) {
				File file = (File) param.getValue();
				head += "; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream";
				out.write((head + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
				Files.copy(file.toPath(), out);
			} else {
				out.write((head + "\r\n\r\n" + param.getValue()).getBytes(StandardCharsets.UTF_8));
			}
			out.write("\r\n".getBytes(StandardCharsets.UTF_8));
		}
		out.write(("--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
	}
}
