/*
 * Plain holder of public fields with no logic. Every field starts as null or 0 until something
 * assigns it.
 */
package com.renlatix.xdzs.framework.config;

/**
 * app配置信息，由AppConfigLoader从AppConfig.json读入
 */
public class AppConfig {
	public String serverAddress;
	public String os;
	public String crc;
	public String appKey;
	public String sourceId;
	public String ver;
	public String uid;
	public String apiUser;
	public String apiPwd;
	// 以下由XDZSApp每次修正
	public String networkType;
	public String ipAddress;
	public String osVersion;
	public int versionCode;
}
