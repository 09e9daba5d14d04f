/*
 * Fragment that only inflates the fragment_loanapplication layout; it loads no data, binds no
 * views and handles no clicks.
 */
package com.renlatix.xdzs.loans.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.framework.base.BaseFragment;

public class LoanApplicationFragment extends BaseFragment {

	public LoanApplicationFragment() {

	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// With a null root, the view comes back unattached and its root layout parameters are not
		// resolved against container.
		return inflater.inflate(R.layout.fragment_loanapplication, null);
	}

	@Override
	public void loadData() {

	}

	@Override
	public void onViewClicked(View view) {

	}

	@Override
	public void bindViews(View view) {

	}

}
