/*
 * Drives the account tab of the main screen. One test logs a user in and uploads a small PNG
 * through the app's HTTP helper. It then logs in again to pick up the stored image and level, and
 * checks the tab's phone number, level badge, avatar, row navigation and logout. The other test
 * checks that a saved user brings the session back when the flag is cleared. accountTab builds a
 * new main screen on the account tab, and opens clicks a row and checks which activity it started.
 */
package com.renlatix.xdzs.account.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.renlatix.xdzs.AppTest;
import com.renlatix.xdzs.R;
import com.renlatix.xdzs.account.activity.FollowUpActivity;
import com.renlatix.xdzs.account.activity.HistoryRecordActivity;
import com.renlatix.xdzs.account.activity.PersonInfoActivity;
import com.renlatix.xdzs.application.XDZSApp;
import com.renlatix.xdzs.config.AppConfig;
import com.renlatix.xdzs.db.entity.UserInfoEntity;
import com.renlatix.xdzs.loans.activity.MainActivity;
import com.renlatix.xdzs.login.activity.LoginActivity;
import com.renlatix.xdzs.utils.HttpHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** 任务 7：账户页 */
public class AccountTest extends AppTest {

	/**
	 * Builds and sets up a new MainActivity on each call, so the logged-in user must be in place
	 * before calling it.
	 */
	static MainActivity accountTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.buttom_title_account);
		return main;
	}

	static void opens(MainActivity main, int row, Class<? extends Activity> page) {
		click(main, row);
		// getNextStartedActivity takes the intent off the queue, so each call checks only the
		// activity started by this click.
		assertEquals(page.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void accountTabShowsUserAndLogsOut() throws Exception {
		UserInfoEntity user = loggedIn("13600000001");
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// The width 7 is what the later avatar wait looks for, so the image shown can be told
			// to be this upload.
			Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", user.getUserId() + "");
		params.addBodyParameter("file", photo);
		// Both callbacks are empty. The upload's effect is seen by polling the server's user
		// record for imageUrl instead.
		HttpHelper.getInstance().send(HttpRequest.HttpMethod.POST, AppConfig.UPLOAD_IMG_URL, params, new RequestCallBack<String>() {
			public void onSuccess(ResponseInfo<String> info) {
			}

			public void onFailure(HttpException e, String msg) {
			}
		});
		waitFor(() -> server.user("13600000001").containsKey("imageUrl"));
		// Level 1 is written straight onto the server record so that the next login answer carries
		// it and the level badge shows.
		server.user("13600000001").put("level", 1);
		// Logging in again returns a user that now includes imageUrl and level. The parsed user
		// replaces the one held by the application.
		JSONObject answer = post("/system/user/login.do", "mobile=13600000001&password=abc123");
		XDZSApp.getInstance().setUserInfo(JSONObject.parseObject(answer.getString("user"), UserInfoEntity.class));

		MainActivity main = accountTab();
		assertEquals("13600000001", ((TextView) main.findViewById(R.id.account_user_phoneNum)).getText().toString());
		assertEquals(View.VISIBLE, main.findViewById(R.id.account_user_level).getVisibility());
		// The avatar loads asynchronously, so the test polls until the ImageView holds a bitmap 7
		// pixels wide.
		waitFor(() -> {
			Drawable d = ((android.widget.ImageView) main.findViewById(R.id.account_user_img)).getDrawable();
			return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 7;
		});
		opens(main, R.id.account_progress_select, FollowUpActivity.class);
		opens(main, R.id.account_history_memory, HistoryRecordActivity.class);
		opens(main, R.id.account_personal_info, PersonInfoActivity.class);

		// After logout the user is cleared and the loans tab is selected again, so its button is
		// disabled. The account tab then leads to login once more.
		click(main, R.id.account_exit);
		assertNull(XDZSApp.getInstance().getUserInfo());
		assertFalse(XDZSApp.getInstance().isLoggedIn());
		assertFalse(main.findViewById(R.id.buttom_title_loans).isEnabled());
		opens(main, R.id.buttom_title_account, LoginActivity.class);
	}

	/** 重启后由保存的用户恢复登录；普通会员不显示金冠 */
	@Test
	public void restartRestoresSession() throws Exception {
		loggedIn("13600000002");
		// Only the logged-in flag is cleared and the saved user stays, so opening the account tab
		// must restore the session rather than start LoginActivity.
		XDZSApp.getInstance().setLoggedIn(false);
		MainActivity main = accountTab();
		assertNull(shadowOf(main).getNextStartedActivity());
		assertTrue(XDZSApp.getInstance().isLoggedIn());
		// The account button is disabled because its tab is the selected one. INVISIBLE rather
		// than GONE keeps the badge's space in the layout.
		assertFalse(main.findViewById(R.id.buttom_title_account).isEnabled());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.account_user_level).getVisibility());
	}
}
