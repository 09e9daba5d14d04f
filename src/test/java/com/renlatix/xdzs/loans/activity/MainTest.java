/*
 * Checks MainActivity's bottom tabs and its back key. Each tab swaps the visible fragment and the
 * title, disables its own button and enables the others. With no user logged in, the account tab
 * opens login instead of switching. On the home tab, back must be pressed twice to finish the
 * activity, while back on another tab shows no toast. main builds a fresh activity, title reads
 * the title bar, and back sends a back key-down and idles the looper.
 */
package com.renlatix.xdzs.loans.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.renlatix.xdzs.AppTest;
import com.renlatix.xdzs.R;
import com.renlatix.xdzs.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** 任务 2、27：主页四个标签、财富页 */
public class MainTest extends AppTest {

	private static MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static String title(MainActivity main) {
		return ((TextView) main.findViewById(R.id.title_bar_text)).getText().toString();
	}

	private static void back(MainActivity main) {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void tabsShowTheirPagesAndTitles() throws Exception {
		MainActivity main = main();
		assertEquals("信贷宝", title(main));
		assertTrue(main.loansFragment.isVisible());

		click(main, R.id.buttom_title_treasure);
		assertEquals("财富", title(main));
		assertTrue(main.treasureFragment.isVisible());
		assertFalse(main.loansFragment.isVisible());
		assertFalse(main.treasureButton.isEnabled());
		assertTrue(main.loansButton.isEnabled());
		ArrayList<View> shown = new ArrayList<View>();
		// Searching only the fragment's view leaves out the title bar, which shows the same text,
		// so exactly one match must remain.
		main.treasureFragment.getView().findViewsWithText(shown, "财富", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, shown.size());

		// 未登录：账户标签先打开登录页，当前页不变
		click(main, R.id.buttom_title_account);
		// next takes the started login intent. The current tab must stay as it was, with the
		// account button still enabled.
		next(main, LoginActivity.class);
		assertEquals("财富", title(main));
		assertFalse(main.accountFragment.isVisible());
		assertTrue(main.accountButton.isEnabled());

		loggedIn("13800000001");
		// Once logged in, the same click switches to the account tab.
		click(main, R.id.buttom_title_account);
		assertEquals("账户", title(main));
		assertTrue(main.accountFragment.isVisible());
		assertFalse(main.accountButton.isEnabled());

		click(main, R.id.buttom_title_loansAssistant);
		assertEquals("贷助手", title(main));
		assertTrue(main.assistantFragment.isVisible());
		assertFalse(main.accountFragment.isVisible());

		click(main, R.id.buttom_title_loans);
		assertEquals("信贷宝", title(main));
		assertTrue(main.loansFragment.isVisible());
		assertFalse(main.loansButton.isEnabled());
		assertTrue(main.assistantButton.isEnabled());
	}

	@Test
	public void backTwiceOnHomeExits() {
		MainActivity main = main();
		back(main);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// The second back comes with no time passed since the first, and this finishes the
		// activity.
		back(main);
		assertTrue(main.isFinishing());
	}

	@Test
	public void backOnOtherTabShowsNoToast() {
		MainActivity main = main();
		click(main, R.id.buttom_title_treasure);
		back(main);
		// getLatestToast must be null, meaning no toast was shown at all, not just a different
		// one.
		assertNull(ShadowToast.getLatestToast());
	}
}
