/*
 * Tests the home page's auto-advancing banner and its grid. The banner starts on page 1 and moves
 * one page every two seconds, wrapping from the last page to the first. It stops while the
 * treasure tab is shown and starts again when the loans tab returns. The grid has three fixed
 * cells and a plus cell that adds a numbered cell on each click. The my-loans and overdue cells
 * send a logged-out user to login.
 */
package com.renlatix.xdzs.loans.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.renlatix.xdzs.AppTest;
import com.renlatix.xdzs.R;
import com.renlatix.xdzs.loans.activity.MainActivity;
import com.renlatix.xdzs.loans.activity.SharedActivity;
import com.renlatix.xdzs.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** 任务 3：首页轮播与九宫格 */
public class HomeTest extends AppTest {

	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static String cell(GridView grid, int position) {
		return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.loans_grid_item_title)).getText().toString();
	}

	@Test
	public void bannerAdvancesAndGridOpensPages() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager banner = (ViewPager) main.findViewById(R.id.loans_viewpager);
		assertEquals(3, banner.getAdapter().getCount());
		assertEquals(1, banner.getCurrentItem());
		idle(1);
		// The page is still 1 after one second and has changed after two, so the first advance
		// comes two seconds after setup.
		assertEquals(1, banner.getCurrentItem());
		idle(1);
		assertEquals(2, banner.getCurrentItem());
		idle(2);
		// With three pages, the tick after page 2 wraps to 0, and the one after that moves on to
		// 1.
		assertEquals(0, banner.getCurrentItem());
		idle(2);
		assertEquals(1, banner.getCurrentItem());

		GridView grid = (GridView) main.findViewById(R.id.loans_gridview);
		assertEquals("我要分享", cell(grid, 0));
		assertEquals("我的贷款", cell(grid, 1));
		assertEquals("逾期查询", cell(grid, 2));
		assertEquals("+", cell(grid, 3));
		// Clicking the plus at position 3 puts a new cell in its place and moves the plus to 4.
		// Clicking 4 does the same, giving six cells with the plus last.
		grid.getAdapter().getView(3, null, grid).performClick();
		grid.getAdapter().getView(4, null, grid).performClick();
		assertEquals(6, grid.getAdapter().getCount());
		assertEquals("新加1", cell(grid, 3));
		assertEquals("新加2", cell(grid, 4));
		assertEquals("+", cell(grid, 5));

		// 未登录：我的贷款与逾期查询先登录
		grid.performItemClick(null, 0, 0);
		next(main, SharedActivity.class);
		grid.performItemClick(null, 1, 1);
		next(main, LoginActivity.class);
		grid.performItemClick(null, 2, 2);
		next(main, LoginActivity.class);
	}

	@Test
	public void bannerFollowsSwipesAndStopsWhileHidden() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager banner = (ViewPager) main.findViewById(R.id.loans_viewpager);
		// After a manual move to page 2, the next tick still wraps to 0 two seconds later.
		banner.setCurrentItem(2);
		idle(2);
		assertEquals(0, banner.getCurrentItem());
		click(main, R.id.buttom_title_treasure);
		// Six seconds on the treasure tab would be three ticks, yet the banner stays at 0 while
		// hidden.
		idle(6);
		assertEquals(0, banner.getCurrentItem());
		click(main, R.id.buttom_title_loans);
		// Returning to the loans tab moves the banner to 1 at once, and ticking resumes, reaching
		// 2 two seconds later.
		assertEquals(1, banner.getCurrentItem());
		idle(2);
		assertEquals(2, banner.getCurrentItem());
	}
}
