/*
 * Exercises the assistant tab's update check from start to finish. When the server version is 1.0,
 * the check reports the app is already current. A higher version raises an offer dialog, and
 * accepting it downloads the full APK, which is still rejected and not kept on disk. A non-JSON
 * reply sent straight to the callback ends in the failure toast. offer returns the most recent
 * AlertDialog, which stays null until a check has shown one.
 */
package com.renlatix.xdzs.assistant.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Environment;

import com.renlatix.xdzs.AppTest;
import com.renlatix.xdzs.R;
import com.renlatix.xdzs.loans.activity.MainActivity;
import com.lidroid.xutils.http.ResponseInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** 任务 16：检查更新（贷助手页各行的打开见 AssistantPagesTest） */
public class AssistantFragmentTest extends AppTest {

	private static AlertDialog offer() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void updateCheckOffersNewVersionAndRefusesForeignApk() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.buttom_title_loansAssistant);
		server.setVersion("1.0");
		click(main, R.id.assistant_check_update);
		waitForToast("已经是最新版本");

		// The server serves 3000 zero bytes as the APK. Their count is the progress expected once
		// the download ends.
		byte[] apk = new byte[3000];
		server.setApk(apk);
		server.setVersion("1.1");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(main, R.id.assistant_check_update);
		// The dialog only appears after the asynchronous check, so the wait also covers the latest
		// dialog still being null.
		waitFor(() -> offer() != null && "有新版本 1.1 是否下载？".equals(String.valueOf(shadowOf(offer()).getMessage())));
		offer().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForToast("下载新版本失败");
		// Progress equal to the full length shows every byte arrived. The failure toast and the
		// missing updata.apk show the file was still refused and not kept.
		assertEquals(apk.length, ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress());
		assertFalse(new File(main.getExternalFilesDir(null), "updata.apk").exists());

		// 答复不是JSON（如出错页）
		AssistantFragment fragment = (AssistantFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame);
		// Calling the callback directly with an HTML body drives the parse-failure path without
		// any server round trip.
		new VersionRequestCallback(fragment, main).onSuccess(new ResponseInfo<String>("<html>502</html>"));
		waitForToast("获取服务器更新信息失败");
	}
}
