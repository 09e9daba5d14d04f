/*
 * Reads values from the app's own package info and hands an APK file to the system installer. The
 * lookups use the app's own package name and return null when the package manager reports it
 * missing.
 */
package com.renlatix.xdzs.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

/**
 * 应用信息与安装
 */
public class AppInfoUtil {

	private AppInfoUtil() {}

	/**
	 * 读取清单中application的meta-data
	 */
	public static String getMetaData(Context context, String key) {
		String value = null;
		try {
			// The metaData bundle is filled in only because GET_META_DATA is passed.
			value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return value;
	}

	public static String getVersionName(Context context) {
		String name = null;
		try {
			name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return name;
	}

	/**
	 * 打开系统安装界面安装apk
	 */
	public static void installApk(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// Needed because the given context may not be an Activity, and starting an activity from
		// any other context requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
