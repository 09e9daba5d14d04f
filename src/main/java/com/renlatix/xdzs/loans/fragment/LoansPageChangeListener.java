/*
 * Copies the selected page into LoansFragment.currentPage, whether it was chosen by swipe or by
 * LoansHandler, so the next timed advance starts from the page shown.
 */
package com.renlatix.xdzs.loans.fragment;

import android.support.v4.view.ViewPager;

class LoansPageChangeListener implements ViewPager.OnPageChangeListener {

	final LoansFragment fragment;

	LoansPageChangeListener(LoansFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		fragment.currentPage = position;
	}

}
