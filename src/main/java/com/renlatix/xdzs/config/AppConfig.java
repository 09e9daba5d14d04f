/*
 * Central constants for the app, chiefly server endpoints assembled by string concatenation from
 * two roots.
 */
package com.renlatix.xdzs.config;

public class AppConfig {

	public static final String CONFIG_FILE_NAME = "AppConfig.json";

	public static final String APP_NAME = "creditAssistant";

	public static final String APP_ID = "YOUR_APP_ID";

	public static final boolean DEBUG = false;

	public static final int VERSION_CODE = 1;
	public static final int MIN_VERSION_CODE = 1;

	public static final String WEBSITE_URL = "http://www.creditsite.example";

	/**
	 * Derived from WEBSITE_URL, so it does not move with BASE_URL.
	 */
	public static final String INDUSTRY_NEWS_URL = WEBSITE_URL + "/hangyezixun/xingyezixun/";

	/**
	 * Every server endpoint below is built from this root, e.g. LOGIN_URL is BASE_URL +
	 * /system/user + /login.do, so changing it relocates all of them together.
	 */
	public static final String BASE_URL = "http://203.0.113.10:8081/CreditAssistant";
	
	public static final String USER_URL = BASE_URL + "/system/user";
	
	public static final String LOGIN_URL = USER_URL + "/login.do";
	
	public static final String RANDOM_CODE_URL = USER_URL + "/getrandom.do";
	
	public static final String REGISTER_URL = USER_URL +"/regist.do";
	
	public static final String RESET_PASSWORD_URL = USER_URL + "/resetPassword.do";
	
	public static final String GET_RESET_URL = USER_URL + "/getreset.do";

	public static final String FILL_INFO_URL = USER_URL + "/fillInfo.do";
	
	public static final String LOAN_URL = BASE_URL + "/system/loan";
	
	public static final String GET_LOAN_INFO_URL = LOAN_URL + "/getLoanInfo.do";
	
	public static final String ADD_LOAN_INFO_URL = LOAN_URL + "/addLoanInfo.do";
	
	/**
	 * Built straight from BASE_URL under its own path rather than from USER_URL or LOAN_URL.
	 */
	public static final String ADD_CONTACT_URL = BASE_URL + "/system/contact" + "/addContact.do";
	
	public static final String GET_OVERDUE_URL = LOAN_URL + "/getOverdue.do";
	
	public static final String UPLOAD_IMG_URL = USER_URL + "/uploadImg.do";
	
	public static final String UPLOAD_ID_CARD_URL = USER_URL + "/uploadIDcord.do";

	public static final String VERSION_URL = BASE_URL +"/system/version.do";
	
	/**
	 * Path of the installable package, also under BASE_URL.
	 */
	public static final String APK_URL = BASE_URL + "/apk/CreditAssistant.apk";
}
