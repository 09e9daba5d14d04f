/*
 * First-run guide of three full-screen image pages in a ViewPager. Two seconds after setup,
 * message 0 is posted to WelcomeHandler, and page changes go to WelcomePageChangeListener; both
 * are built with this activity. Opening the next screen cancels any pending message 0 and finishes
 * this one.
 */
package com.renlatix.xdzs.loans.activity;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.renlatix.xdzs.loans.fragment.BannerFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一次进入时的引导页，每2秒翻一页，最后一页有进入按钮
 */
public class WelcomeActivity extends BaseActivity {

	ViewPager pager;

	/**
	 * 当前页
	 */
	int currentPage;

	Handler handler = new WelcomeHandler(this);

	@Override
	public void initContentView() {
		getActionBar().hide();
		setContentView(R.layout.activity_welcome);
	}

	@Override
	public void initViews() {
		pager = (ViewPager) findViewById(R.id.welcome_pager);
	}

	@Override
	public void initData() {
		final List<BannerFragment> pages = new ArrayList<BannerFragment>();
		pages.add(new BannerFragment(R.drawable.welcome_guide1, false));
		pages.add(new BannerFragment(R.drawable.welcome_guide2, false));
		// Only the last of the three pages passes true to BannerFragment.
		pages.add(new BannerFragment(R.drawable.welcome_guide3, true));
		// The page list is final and fixed at three. Each position returns the fragment instance
		// already built for it.
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return pages.get(position);
			}

			@Override
			public int getCount() {
				return pages.size();
			}
		});
		pager.setOnPageChangeListener(new WelcomePageChangeListener(this));
		handler.sendEmptyMessageDelayed(0, 2000);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("WelcomeActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("WelcomeActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void widgetClick(View v) {
	}

	/**
	 * 进入主页后停止翻页并关闭本页，不留在返回栈中
	 */
	@Override
	public void openActivity(Context context, Class<?> cls) {
		// Removing queued message 0 first stops a pending page turn from firing while this screen
		// is finishing.
		handler.removeMessages(0);
		super.openActivity(context, cls);
		finish();
	}

}
