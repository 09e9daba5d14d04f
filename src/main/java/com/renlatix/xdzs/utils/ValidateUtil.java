/*
 * Checks input against fixed patterns. matches() requires the whole text to fit, so "13800000010"
 * passes as a mobile number but the same digits followed by a space fail.
 */
package com.renlatix.xdzs.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class ValidateUtil {

	// 大陆手机号：1开头，第二位3-9，共11位
	private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
	// 密码：6-16位字母或数字
	private static final Pattern PASSWORD = Pattern.compile("[A-Za-z0-9]{6,16}");
	// 身份证号：18位，最后一位数字或X
	private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");

	private ValidateUtil() {}

	public static boolean isMobileNumber(CharSequence s) {
		return MOBILE.matcher(s).matches();
	}

	public static boolean isPassword(CharSequence s) {
		// For example, "abc123" passes, while "abc12" (five characters) or "abc_123" (underscore)
		// fails.
		return PASSWORD.matcher(s).matches();
	}

	public static boolean isIdCardNumber(String s) {
		// "11010519491231002X" passes, while a 16-digit string fails the 17-digits-plus-one
		// length.
		return ID_CARD.matcher(s).matches();
	}
}
