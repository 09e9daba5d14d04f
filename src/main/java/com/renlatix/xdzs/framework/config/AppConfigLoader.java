/*
 * Reads assets/AppConfig.json into an AppConfig, keeping the result in the static config field as
 * well as returning it; load returns null when the file is missing or a key is absent.
 */
package com.renlatix.xdzs.framework.config;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

public class AppConfigLoader {
	private AppConfigLoader() {}
	
	public static AppConfig config;
	
	public static AppConfig load(Context context) {
		AssetManager assets = context.getAssets();
		try {
			return parse(assets.open("AppConfig.json"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	private static AppConfig parse(InputStream is) throws Exception {
		// config is replaced before reading, so after a failure it holds a partly filled object
		// while load returns null.
		config = new AppConfig();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int lastByte = -1;
		while ((lastByte = is.read()) != -1) {
			baos.write(lastByte);
		}
		
		// The bytes are decoded with the platform default charset; getString throws when a key is
		// missing, and load catches that.
		JSONObject json = new JSONObject(baos.toString());
		config.serverAddress = json.getString("server_address");
		config.os = json.getString("os");
		config.crc = json.getString("crc");
		config.appKey = json.getString("app_key");
		config.sourceId = json.getString("source_id");
		config.ver = json.getString("ver");
		config.uid = json.getString("uid");
		config.apiUser = json.getString("api_user");
		config.apiPwd = json.getString("api_pwd");
		
		baos.close();
		is.close();
		
		return config;
	}
}
