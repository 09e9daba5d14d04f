/*
 * Item listener for the overdue list; onItemLongClick returns false, so long presses are left
 * unconsumed, and onItemClick takes no action.
 */
package com.renlatix.xdzs.loans.activity;

import android.view.View;

import com.renlatix.xdzs.framework.listener.ItemClickListener;

class OverdueQueryClickListener implements ItemClickListener {

	final OverdueQueryActivity activity;

	OverdueQueryClickListener(OverdueQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(int position, View view) {
		return false;
	}

	@Override
	public void onItemClick(int position, View view) {

	}

}
