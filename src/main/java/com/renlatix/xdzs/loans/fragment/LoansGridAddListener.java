/*
 * Each add click increments clickCount and appends a launcher-icon entry labelled 新加 plus the
 * count, so the first is 新加1.
 */
package com.renlatix.xdzs.loans.fragment;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.loans.adapter.LoansGridAdapter;

class LoansGridAddListener implements LoansGridAdapter.AddListener {

	final LoansFragment fragment;

	LoansGridAddListener(LoansFragment fragment) {
		this.fragment = fragment;
		clickCount = 0;
	}

	int clickCount;

	@Override
	public void onAddClicked() {
		clickCount++;
		fragment.gridAdapter.addEntry(R.drawable.ic_launcher, "新加" + clickCount);

	}

}
