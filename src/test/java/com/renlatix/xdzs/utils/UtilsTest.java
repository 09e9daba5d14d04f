package com.renlatix.xdzs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renlatix.xdzs.AppTest;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** 注册、登录、借款所依的校验与日期格式 */
public class UtilsTest extends AppTest {

	@Test
	public void mobileNumbers() {
		assertTrue(ValidateUtil.isMobileNumber("13800138000"));
		assertTrue(ValidateUtil.isMobileNumber("19912345678"));
		assertFalse(ValidateUtil.isMobileNumber("12800138000"));
		assertFalse(ValidateUtil.isMobileNumber("1380013800"));
		assertFalse(ValidateUtil.isMobileNumber("138001380001"));
		assertFalse(ValidateUtil.isMobileNumber("1380013800a"));
		assertFalse(ValidateUtil.isMobileNumber(""));
	}

	@Test
	public void passwords() {
		assertTrue(ValidateUtil.isPassword("abc123"));
		assertTrue(ValidateUtil.isPassword("Abcdef1234567890"));
		assertFalse(ValidateUtil.isPassword("abc12"));
		assertFalse(ValidateUtil.isPassword("Abcdef12345678901"));
		assertFalse(ValidateUtil.isPassword("abc 123"));
		assertFalse(ValidateUtil.isPassword("密码abc123"));
	}

	@Test
	public void dateFormat() {
		assertEquals("2024-03-05", DateUtil.formatDate(new GregorianCalendar(2024, Calendar.MARCH, 5).getTime()));
	}
}
