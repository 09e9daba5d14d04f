/*
 * Pins down ValidateUtil's rules by example: each rejected input differs from an accepted one in a
 * single respect.
 */
package com.renlatix.xdzs.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renlatix.xdzs.AppTest;

import org.junit.Test;

/** 注册、登录、借款所依的校验规则 */
public class UtilsTest extends AppTest {

	@Test
	public void mobileNumbers() {
		assertTrue(ValidateUtil.isMobileNumber("13800138000"));
		assertTrue(ValidateUtil.isMobileNumber("19912345678"));
		// A second digit of 2 is rejected, while the 3 and 9 above are accepted.
		assertFalse(ValidateUtil.isMobileNumber("12800138000"));
		// Ten and twelve digits both fail, so exactly 11 are needed.
		assertFalse(ValidateUtil.isMobileNumber("1380013800"));
		assertFalse(ValidateUtil.isMobileNumber("138001380001"));
		assertFalse(ValidateUtil.isMobileNumber("1380013800a"));
		assertFalse(ValidateUtil.isMobileNumber(""));
	}

	@Test
	public void passwords() {
		assertTrue(ValidateUtil.isPassword("abc123"));
		// Sixteen characters is the upper bound, since the 17-character case below fails, and
		// abc12 shows that the lower bound is six.
		assertTrue(ValidateUtil.isPassword("Abcdef1234567890"));
		assertFalse(ValidateUtil.isPassword("abc12"));
		assertFalse(ValidateUtil.isPassword("Abcdef12345678901"));
		// A space or Chinese characters make a password fail.
		assertFalse(ValidateUtil.isPassword("abc 123"));
		assertFalse(ValidateUtil.isPassword("密码abc123"));
	}

	@Test
	public void idCardNumbers() {
		assertTrue(ValidateUtil.isIdCardNumber("110105194912310021"));
		assertTrue(ValidateUtil.isIdCardNumber("11010519491231002X"));
		assertFalse(ValidateUtil.isIdCardNumber("11010519491231002"));
		assertFalse(ValidateUtil.isIdCardNumber("1101051949123100211"));
		// X is accepted only as the final character, and Y never.
		assertFalse(ValidateUtil.isIdCardNumber("1101051949123X0021"));
		assertFalse(ValidateUtil.isIdCardNumber("11010519491231002Y"));
		assertFalse(ValidateUtil.isIdCardNumber(""));
	}
}
