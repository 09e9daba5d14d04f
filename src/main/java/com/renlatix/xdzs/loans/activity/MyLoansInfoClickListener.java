/*
 * Handles item clicks in the loans list by the id of the clicked view: the plan and notify views
 * each show a short toast, and views with any other id do nothing.
 */
package com.renlatix.xdzs.loans.activity;

import android.view.View;
import android.widget.Toast;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.framework.listener.ItemClickListener;
import com.renlatix.xdzs.utils.ToastUtil;

class MyLoansInfoClickListener implements ItemClickListener {

	final MyLoansInfoActivity activity;

	MyLoansInfoClickListener(MyLoansInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(int position, View view) {
		// Returning false leaves long presses unconsumed.
		return false;
	}

	@Override
	public void onItemClick(int position, View view) {
		switch (view.getId()) {
		case R.id.plan:
			ToastUtil.show(activity, "计划", Toast.LENGTH_SHORT);
			break;
		case R.id.notify:
			ToastUtil.show(activity, "提醒", Toast.LENGTH_SHORT);
			break;
		}
	}

}
