/*
 * ViewPager listener that ignores scrolling. Once a page is selected, it asks the owner to
 * recolour its two tabs for that page index.
 */
package com.renlatix.xdzs.loans.activity;

import android.support.v4.view.ViewPager;

/**
 * 翻页时更新两个标签的颜色
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

	final LoanApplicationActivity owner;

	PageChangeListener(LoanApplicationActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		owner.updateTabColors(position);
	}

}
