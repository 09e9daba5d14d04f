/*
 * Covers registration and login on LoginActivity, always reached from the main screen's account
 * tab. Each test first triggers the screen's own refusals one at a time, each read from the latest
 * toast right after a click. It then awaits the server's answers with waitForToast and ends by
 * asserting whether the app is logged in and whether the screen is finishing. Every test uses its
 * own phone number, so none relies on accounts that another test created.
 */
package com.renlatix.xdzs.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renlatix.xdzs.AppTest;
import com.renlatix.xdzs.R;
import com.renlatix.xdzs.application.XDZSApp;
import com.renlatix.xdzs.loans.activity.MainActivity;
import com.renlatix.xdzs.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** 任务 4、5：注册与登录 */
public class LoginTest extends AppTest {

	/**
	 * Builds and sets up MainActivity, taps the account tab and returns the LoginActivity that
	 * this tap started.
	 */
	static LoginActivity openLogin() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.buttom_title_account);
		return next(main, LoginActivity.class);
	}

	static void type(LoginActivity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static void expect(LoginActivity a, int id, String toast) {
		click(a, id);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Creates an account with password abc123 through the server, bypassing the UI; a code is
	 * requested first so that server.code has one for the number.
	 */
	static void registered(String mobile) throws Exception {
		post("/system/user/getrandom.do", "mobile=" + mobile);
		post("/system/user/regist.do", "mobile=" + mobile + "&password=abc123&authnumber=" + server.code(mobile));
	}

	@Test
	public void registerLogsInAndCloses() {
		LoginActivity login = openLogin();
		TextView getCode = login.findViewById(R.id.register_get_identifying_code);
		expect(login, R.id.register_get_identifying_code, "请输入手机号码");
		type(login, R.id.register_phoneNum, "1380000");
		// Seven digits, too short to be a mobile number.
		expect(login, R.id.register_get_identifying_code, "电话号码不合法");
		type(login, R.id.register_phoneNum, "13800000001");
		click(login, R.id.register_get_identifying_code);
		// The countdown label is set at once on the click, before the server's toast arrives.
		assertEquals("59后重新发送", getCode.getText().toString());
		assertFalse(getCode.isEnabled());
		waitForToast("验证码已发送，请注意查收短信");

		// The register button stays disabled until the register_xieyi box is checked.
		assertFalse(login.findViewById(R.id.registerBtn).isEnabled());
		((CheckBox) login.findViewById(R.id.register_xieyi)).setChecked(true);
		assertTrue(login.findViewById(R.id.registerBtn).isEnabled());
		// The identifying-code field is still empty at this point.
		expect(login, R.id.registerBtn, "请获取验证码");
		type(login, R.id.register_identifying_code, server.code("13800000001"));
		// Three characters, under the six that the password rule needs.
		type(login, R.id.register_password, "abc");
		expect(login, R.id.registerBtn, "密码不合法");
		type(login, R.id.register_password, "abc123");
		// Differs from the password only in its last character.
		type(login, R.id.register_confirm_password, "abc124");
		expect(login, R.id.registerBtn, "密码不一致");
		type(login, R.id.register_confirm_password, "abc123");
		click(login, R.id.registerBtn);
		waitForToast("注册成功");
		assertTrue(XDZSApp.getInstance().isLoggedIn());
		// The logged-in user is the one just registered.
		assertEquals("13800000001", XDZSApp.getInstance().getUserInfo().getMobile());
		assertTrue(login.isFinishing());
	}

	@Test
	public void loginChecksAndLogsIn() throws Exception {
		registered("13800000002");
		LoginActivity login = openLogin();
		click(login, R.id.btn2);
		// Account is checked before password, so the two prompts come in this order.
		expect(login, R.id.loginBtn, "请输入账户");
		type(login, R.id.loginAccount, "13800000002");
		expect(login, R.id.loginBtn, "请输入密码");
		// This password passes the client rule, so only the server refuses it, and the screen
		// stays open.
		type(login, R.id.loginPassword, "abc999");
		click(login, R.id.loginBtn);
		waitForToast("密码错误");
		assertFalse(XDZSApp.getInstance().isLoggedIn());
		assertFalse(login.isFinishing());
		type(login, R.id.loginPassword, "abc123");
		click(login, R.id.loginBtn);
		waitForToast("登录成功");
		assertTrue(XDZSApp.getInstance().isLoggedIn());
		assertTrue(login.isFinishing());
	}

	@Test
	public void browseLinkCloses() {
		LoginActivity login = openLogin();
		click(login, R.id.loginBrowsing);
		assertTrue(login.isFinishing());
		assertFalse(XDZSApp.getInstance().isLoggedIn());
	}

	/** 倒计时 60 秒后恢复，可再次获取 */
	@Test
	public void countdownEndsAndRestarts() {
		LoginActivity login = openLogin();
		TextView getCode = login.findViewById(R.id.register_get_identifying_code);
		type(login, R.id.register_phoneNum, "13800000003");
		click(login, R.id.register_get_identifying_code);
		// After 30 seconds the countdown is still running; the further 32 make 62 in all, past its
		// end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertTrue(getCode.getText().toString().endsWith("后重新发送"));
		assertFalse(getCode.isEnabled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
		assertEquals("重新获取验证码", getCode.getText().toString());
		assertTrue(getCode.isEnabled());
		click(login, R.id.register_get_identifying_code);
		// A new request starts the countdown again from 59.
		assertEquals("59后重新发送", getCode.getText().toString());
	}

	/** 服务端拒绝：验证码错误、号码已注册 */
	@Test
	public void serverRefusals() throws Exception {
		registered("13800000004");
		LoginActivity login = openLogin();
		type(login, R.id.register_phoneNum, "13800000004");
		click(login, R.id.register_get_identifying_code);
		// The server refuses to send a code to a number that is already registered.
		waitForToast("该手机号已注册");
		type(login, R.id.register_phoneNum, "13800000005");
		click(login, R.id.register_get_identifying_code);
		waitForToast("验证码已发送，请注意查收短信");
		// The prefix x keeps the field non-empty but makes the code wrong, so the client lets it
		// through and the server refuses it.
		type(login, R.id.register_identifying_code, "x" + server.code("13800000005"));
		type(login, R.id.register_password, "abc123");
		type(login, R.id.register_confirm_password, "abc123");
		((CheckBox) login.findViewById(R.id.register_xieyi)).setChecked(true);
		click(login, R.id.registerBtn);
		waitForToast("验证码错误");
		assertFalse(XDZSApp.getInstance().isLoggedIn());
		assertFalse(login.isFinishing());
	}
}
