/*
 * Keeps WelcomeActivity.currentPage in step with the selected page, including after a swipe, so
 * WelcomeHandler's next timed advance continues from the page on screen.
 */
package com.renlatix.xdzs.loans.activity;

import android.support.v4.view.ViewPager;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {

	final WelcomeActivity activity;

	WelcomePageChangeListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPage=position;
	}
}
