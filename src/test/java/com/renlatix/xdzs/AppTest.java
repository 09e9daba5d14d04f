/*
 * Base class for Robolectric UI tests. Before each test class it starts an in-process server,
 * created with port 0 and then asked for its real port, and points the JVM's HTTP proxy settings
 * at it, so plain-HTTP calls land there. The helpers drive the main looper until a condition
 * holds, click views, build the next started activity, post forms to the server directly, and
 * register a user and mark it logged in inside the app.
 */
package com.renlatix.xdzs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.renlatix.xdzs.application.XDZSApp;
import com.renlatix.xdzs.config.AppConfig;
import com.renlatix.xdzs.db.entity.UserInfoEntity;

import com.alibaba.fastjson.JSONObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * 测试基类：进程内启动服务端替身，并用 JVM 代理设置把应用的请求指向它。
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StandInServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		// An empty list means no host, loopback included, bypasses the proxy.
		System.setProperty("http.nonProxyHosts", "");
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** 等到条件成立：后台线程与主线程消息交替运行，最多 10 秒 */
	protected static void waitFor(BooleanSupplier condition) {
		// A 10-second deadline measured in wall-clock time.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Runs queued main-thread work first. The 20ms sleep below then lets background
			// threads advance before the next check.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in time");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected static void waitForToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
		// Drains any main-thread work the click posted, so the next assertion sees its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 下一个被打开的页面，按 Robolectric 的方式建立起来 */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails unless the next started intent targets exactly the requested class. Robolectric
		// removes that intent from its queue when it is read.
		if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
		}
		// setup() takes the activity through create, start and resume with the captured intent, so
		// its extras reach the activity.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** 向替身的接口发表单，返回 JSON 答复 */
	protected static JSONObject post(String path, String form) throws Exception {
		// BASE_URL plus the path is sent through the proxy settings above, so the in-process
		// server answers.
		HttpURLConnection conn = (HttpURLConnection) new URL(AppConfig.BASE_URL + path).openConnection();
		conn.setDoOutput(true);
		conn.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		return JSONObject.parseObject(new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	/** 在替身里注册一个用户（密码 abc123），并像登录成功那样放进应用 */
	protected static UserInfoEntity loggedIn(String mobile) throws Exception {
		// The server issues a code for the number, and code(mobile) reads it back so that
		// registration is accepted.
		post("/system/user/getrandom.do", "mobile=" + mobile);
		JSONObject answer = post("/system/user/regist.do",
				"mobile=" + mobile + "&password=abc123&authnumber=" + server.code(mobile));
		// The reply's "user" field is a JSON string, parsed into the entity that is then set on
		// the app.
		UserInfoEntity entity = JSONObject.parseObject(answer.getString("user"), UserInfoEntity.class);
		XDZSApp.getInstance().setUserInfo(entity);
		XDZSApp.getInstance().setLoggedIn(true);
		return entity;
	}
}
