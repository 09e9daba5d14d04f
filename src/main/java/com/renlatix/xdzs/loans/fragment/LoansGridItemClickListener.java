/*
 * Opens a screen for the tapped grid cell by position. Cell 0 opens SharedActivity. Cells 1 and 2
 * open MyLoansInfoActivity and OverdueQueryActivity, or LoginActivity when XDZSApp reports no
 * logged-in user. Any other position, such as a cell added by LoansGridAddListener, does nothing.
 */
package com.renlatix.xdzs.loans.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.renlatix.xdzs.application.XDZSApp;
import com.renlatix.xdzs.loans.activity.MainActivity;
import com.renlatix.xdzs.loans.activity.MyLoansInfoActivity;
import com.renlatix.xdzs.loans.activity.OverdueQueryActivity;
import com.renlatix.xdzs.loans.activity.SharedActivity;
import com.renlatix.xdzs.login.activity.LoginActivity;

class LoansGridItemClickListener implements AdapterView.OnItemClickListener {

	final LoansFragment fragment;

	LoansGridItemClickListener(LoansFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cast requires the fragment to be hosted by MainActivity.
		MainActivity activity = (MainActivity) fragment.getActivity();
		switch (position) {
		case 0:
			activity.openActivity(activity, SharedActivity.class);
			break;
		case 1:
			if (XDZSApp.getInstance().isLoggedIn()) {
				activity.openActivity(activity, MyLoansInfoActivity.class);
			} else {
				activity.openActivity(activity, LoginActivity.class);
			}
			break;
		case 2: {
			if (XDZSApp.getInstance().isLoggedIn()) {
				activity.openActivity(activity, OverdueQueryActivity.class);
			} else {
				activity.openActivity(activity, LoginActivity.class);
			}
		}
			break;
		}
	}

}
