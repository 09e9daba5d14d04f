package com.renlatix.xdzs.loans.activity;

import android.support.v4.view.ViewPager;

class WelcomePageChangeListener implements ViewPager.e {

	final WelcomeActivity activity;

	WelcomePageChangeListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void b(int state) {

	}

	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void a(int position) {
		// Stores the given position so the timed advance continues from the page actually shown.
		activity.currentPage=position;
	}
}
