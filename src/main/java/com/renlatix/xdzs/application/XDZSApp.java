/*
 * Application subclass that, on creation, stores itself in a static field and starts Bugly crash
 * reporting tagged with the manifest channel and the version name. It also holds the login flag
 * and the logged-in user. The user is read from preferences through PrefsUtil the first time it is
 * requested, and written back to them whenever it is set, so the in-memory copy and the stored
 * copy change together.
 */
package com.renlatix.xdzs.application;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import com.renlatix.xdzs.db.entity.UserInfoEntity;
import com.renlatix.xdzs.framework.config.AppConfig;
import com.renlatix.xdzs.framework.config.AppConfigLoader;
import com.renlatix.xdzs.utils.AppInfoUtil;
import com.renlatix.xdzs.utils.NetUtil;
import com.renlatix.xdzs.utils.PrefsUtil;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * @ClassName: XDZSApp
 * @Description: 应用程序入口
 * 
 */

public class XDZSApp extends Application {

	public static XDZSApp instance;
	private UserInfoEntity userInfo;// 登录用户信息
	private boolean isLogin = false;// 是否登录了
	private static AppConfig deviceInfo;// app配置信息

	@Override
	public void onCreate() {
		super.onCreate();
		// Stored first, so code that calls getInstance after the application starts gets this
		// object.
		instance = this;
		// 初始化腾讯Bugly
		CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this.getApplicationContext());
		// The channel comes from the manifest meta-data and is passed to Bugly, so crash reports
		// can be grouped by distribution channel.
		String channel = AppInfoUtil.getMetaData(this, "UMENG_CHANNEL");
		strategy.setAppChannel(channel);// 设置渠道
		strategy.setAppVersion(AppInfoUtil.getVersionName(this.getApplicationContext()));// 设置版本号
		// The false argument turns Bugly's debug mode off.
		CrashReport.initCrashReport(this.getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
	}

	public static XDZSApp getInstance() {
		if (null == instance) {
			instance = new XDZSApp();
		}
		return instance;
	}

	/**
	 * 获取app配置信息
	 */
	private AppConfig buildDeviceInfo() {
		AppConfig deviceInfo = AppConfigLoader.load(instance);
		// 网络类型也得每次修正一下
		deviceInfo.networkType = NetUtil.getNetworkType(getApplicationContext());
		deviceInfo.ipAddress = NetUtil.getIpAddress(getApplicationContext()) == null ? "" : NetUtil.getIpAddress(getApplicationContext());
		deviceInfo.osVersion = getOsVersion();
		deviceInfo.versionCode = getVersionCode();
		return deviceInfo;
	}

	public String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public int getVersionCode() {
		PackageManager manager = this.getPackageManager();
		int code = 0;
		try {
			// If the package lookup fails, the stack trace is printed and the method returns 0.
			code = manager.getPackageInfo(this.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return code;
	}

	public boolean isLoggedIn() {
		return isLogin;
	}

	public void setLoggedIn(boolean isLogin) {
		this.isLogin = isLogin;
	}

	/**
	 * 获取登录用户信息
	 */
	public UserInfoEntity getUserInfo() {
		// Preferences are read only while the cached value is null. If loadUserInfo returns null,
		// the next call reads preferences again.
		if (userInfo == null) {
			userInfo = PrefsUtil.loadUserInfo(getApplicationContext());
		}
		return userInfo;
	}

	/**
	 * 登录成功后，保存登录用户信息
	 */
	public void setUserInfo(UserInfoEntity userInfo) {
		// The cache is updated before the value is persisted, so getUserInfo returns the new user
		// without reading preferences.
		this.userInfo = userInfo;
		PrefsUtil.saveUserInfo(getApplicationContext(), userInfo);
	}

}
