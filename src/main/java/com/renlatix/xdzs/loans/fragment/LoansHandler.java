/*
 * Drives the banner timer: each message 0 advances LoansFragment's pager one page and reposts
 * itself after 2000 ms, looping until message 0 is removed.
 */
package com.renlatix.xdzs.loans.fragment;

import android.os.Handler;
import android.os.Message;

class LoansHandler extends Handler {

	final LoansFragment fragment;

	LoansHandler(LoansFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			fragment.currentPage++;
			// Past the last banner it jumps back to page 0 without animation; with three banners,
			// page 2 goes to 0.
			if (fragment.currentPage < fragment.bannerFragments.size()) {
				fragment.viewPager.setCurrentItem(fragment.currentPage);
			} else {
				fragment.currentPage = 0;
				fragment.viewPager.setCurrentItem(0,false);
			}
			fragment.handler.sendEmptyMessageDelayed(0, 2000l);

		}
			break;

		}
	}

}
