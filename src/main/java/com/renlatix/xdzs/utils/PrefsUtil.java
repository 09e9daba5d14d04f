/*
 * Wraps private SharedPreferences files. The logged-in user is kept as one JSON string in its own
 * file, written by saveUserInfo and parsed back by loadUserInfo. init uses that record at startup
 * to restore the logged-in flag. The generic getters and putters read or write single keys in any
 * named file.
 */
package com.renlatix.xdzs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.renlatix.xdzs.application.XDZSApp;
import com.renlatix.xdzs.db.entity.UserInfoEntity;

/**
 * SharedPreferences读写，登录用户以JSON保存
 */
public class PrefsUtil {

	private static final String USER_FILE = "loginUser";
	private static final String USER_KEY = "user";

	private PrefsUtil() {}

	private static SharedPreferences prefs(Context context, String file) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	/**
	 * 保存登录用户，null时清除
	 */
	public static void saveUserInfo(Context context, UserInfoEntity userInfo) {
		SharedPreferences.Editor editor = prefs(context, USER_FILE).edit();
		if (userInfo == null) {
			editor.remove(USER_KEY);
		} else {
			// Serialized with fastjson and parsed back with the same library in loadUserInfo, so
			// both sides rely on the same entity properties.
			editor.putString(USER_KEY, JSON.toJSONString(userInfo));
		}
		// commit writes synchronously, so the change is on disk before this method returns.
		editor.commit();
	}

	/**
	 * 读取登录用户，没有时为null
	 */
	public static UserInfoEntity loadUserInfo(Context context) {
		String json = prefs(context, USER_FILE).getString(USER_KEY, null);
		return json == null ? null : JSON.parseObject(json, UserInfoEntity.class);
	}

	/**
	 * 恢复登录状态：保存过用户即视为已登录
	 */
	public static void init(Context context) {
		// Only ever sets the flag to true. With no saved user, the flag is left as it was.
		if (loadUserInfo(context) != null) {
			XDZSApp.getInstance().setLoggedIn(true);
		}
	}

	public static String getString(Context context, String file, String key, String defValue) {
		return prefs(context, file).getString(key, defValue);
	}

	public static boolean getBoolean(Context context, String file, String key) {
		// A missing key reads as false.
		return prefs(context, file).getBoolean(key, false);
	}

	public static void putString(Context context, String file, String key, String value) {
		prefs(context, file).edit().putString(key, value).commit();
	}

	public static void putBoolean(Context context, String file, String key, boolean value) {
		prefs(context, file).edit().putBoolean(key, value).commit();
	}
}
