/*
 * Follows app start-up from the launcher intent. On first start, WelActivity waits and then hands
 * over to the guide, WelcomeActivity. The guide's three pages advance on a timer and then lead to
 * MainActivity. Pressing the button on the last page records that the guide was seen, so a later
 * launch goes straight to MainActivity. launch also checks that the launcher intent targets
 * WelActivity.
 */
package com.renlatix.xdzs.loans.activity;

import com.renlatix.xdzs.AppTest;
import com.renlatix.xdzs.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** 任务 1：启动 */
public class StartTest extends AppTest {

	private WelActivity launch() {
		Context context = RuntimeEnvironment.getApplication();
		// Resolving the package's launcher intent makes the test fail if any other activity
		// becomes the entry point.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(WelActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(WelActivity.class, intent).setup().get();
	}

	@Test
	public void firstStartShowsGuideThenMain() {
		// The crash reporter's user strategy must already carry the channel and version before any
		// activity starts.
		assertEquals("official", CrashReport.getUserStrategy().getAppChannel());
		assertEquals("1.0", CrashReport.getUserStrategy().getAppVersion());

		WelActivity wel = launch();
		// Three seconds of looper time takes the start screen past its delay, after which it
		// finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		WelcomeActivity welcome = next(wel, WelcomeActivity.class);
		assertTrue(wel.isFinishing());
		assertEquals(3, welcome.pager.getAdapter().getCount());
		// The guide pages advance every two seconds, from 0 to 1 and then 1 to 2. The next tick
		// leaves the guide for MainActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(1, welcome.pager.getCurrentItem());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(2, welcome.pager.getCurrentItem());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		MainActivity main = next(welcome, MainActivity.class);
		assertTrue(welcome.isFinishing());
		// The home tab is selected at arrival, so its button is disabled.
		assertFalse(main.findViewById(R.id.buttom_title_loans).isEnabled());
	}

	@Test
	public void goOnButtonRemembersAndLaterStartsOpenMain() {
		WelActivity wel = launch();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		WelcomeActivity welcome = next(wel, WelcomeActivity.class);
		welcome.pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		// 只有最后一页的按钮显示
		View goOn = null;
		// Several page views can be attached at once, so exactly one visible goOn button must be
		// found among them.
		for (int i = 0; i < welcome.pager.getChildCount(); i++) {
			View button = welcome.pager.getChildAt(i).findViewById(R.id.goOn);
			if (button.getVisibility() == View.VISIBLE) {
				assertNull(goOn);
				goOn = button;
			}
		}
		goOn.performClick();
		next(welcome, MainActivity.class);

		WelActivity again = launch();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// After the goOn click, this second launch skips the guide and opens MainActivity
		// directly.
		next(again, MainActivity.class);
	}
}
