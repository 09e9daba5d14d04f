/*
 * Registers an account with password abc123 by posting to the server directly, then walks from the
 * main screen through the login screen to the reset screen under Robolectric. On the reset screen
 * it checks each refusal the screen makes itself, then the resend countdown, a server refusal for
 * a wrong code and a successful reset. It ends by logging in with the new password on the login
 * screen that stayed open underneath.
 */
package com.renlatix.xdzs.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.renlatix.xdzs.AppTest;
import com.renlatix.xdzs.R;
import com.renlatix.xdzs.application.XDZSApp;
import com.renlatix.xdzs.loans.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** 任务 6：重置密码，之后用新密码登录 */
public class ForgetPasswordTest extends AppTest {

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/**
	 * Reads the latest toast right after the click, so it only suits checks the screen makes
	 * before any request; server answers are awaited with waitForToast instead.
	 */
	static void expect(Activity a, int id, String toast) {
		click(a, id);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resetThenLoginWithNewPassword() throws Exception {
		post("/system/user/getrandom.do", "mobile=13700000001");
		post("/system/user/regist.do", "mobile=13700000001&password=abc123&authnumber=" + server.code("13700000001"));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.buttom_title_account);
		LoginActivity login = next(main, LoginActivity.class);
		click(login, R.id.btn2);
		click(login, R.id.forgetPassword);
		// Robolectric records a started activity without launching it, so the reset screen is
		// built from that intent; the controller is kept so the test can end the screen's
		// lifecycle later.
		ActivityController<ForgetPasswordActivity> controller = Robolectric.buildActivity(ForgetPasswordActivity.class,
				shadowOf(login).getNextStartedActivity()).setup();
		ForgetPasswordActivity reset = controller.get();

		TextView getCode = reset.findViewById(R.id.forgetpwd_get_identifying_code);
		expect(reset, R.id.forgetpwd_get_identifying_code, "请输入电话号码");
		type(reset, R.id.forgetpwd_phoneNum, "23700000001");
		// Eleven digits but starting with 2, so only the format rule fails.
		expect(reset, R.id.forgetpwd_get_identifying_code, "电话号码不合法");
		type(reset, R.id.forgetpwd_phoneNum, "13700000001");
		click(reset, R.id.forgetpwd_get_identifying_code);
		assertEquals("59后重新发送", getCode.getText().toString());
		assertFalse(getCode.isEnabled());
		waitForToast("验证码已发送，请注意查收短信");
		// 62 seconds of main-looper time outlasts the countdown that started at 59, with some
		// slack.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
		assertEquals("重新获取验证码", getCode.getText().toString());
		assertTrue(getCode.isEnabled());

		expect(reset, R.id.forgetpwd_commit, "请输入验证码");
		// Any non-empty code passes the screen's own check; only the server rejects it, at the
		// commit below.
		type(reset, R.id.forgetpwd_identifying_code, "x");
		expect(reset, R.id.forgetpwd_commit, "请输入新密码");
		// The hyphen breaks the password rule, though the length is fine.
		type(reset, R.id.forgetpwd_new_pwd, "new-pw");
		expect(reset, R.id.forgetpwd_commit, "密码不合法");
		type(reset, R.id.forgetpwd_new_pwd, "newpw1");
		click(reset, R.id.forgetpwd_commit);
		waitForToast("验证码错误");
		// A server refusal leaves the screen open for another try.
		assertFalse(reset.isFinishing());
		type(reset, R.id.forgetpwd_identifying_code, server.code("13700000001"));
		click(reset, R.id.forgetpwd_commit);
		waitForToast("密码重置成功");
		assertTrue(reset.isFinishing());
		// Robolectric does not drive a finished activity through its lifecycle by itself.
		controller.pause().stop().destroy();

		type(login, R.id.loginAccount, "13700000001");
		type(login, R.id.loginPassword, "newpw1");
		click(login, R.id.loginBtn);
		waitForToast("登录成功");
		assertTrue(XDZSApp.getInstance().isLoggedIn());
		assertTrue(login.isFinishing());
	}
}
