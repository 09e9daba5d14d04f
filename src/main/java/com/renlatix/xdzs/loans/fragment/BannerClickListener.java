/*
 * Click handler for a banner's continue button: it records in the useInfo preferences that the app
 * has been opened before, then opens MainActivity.
 */
package com.renlatix.xdzs.loans.fragment;

import android.content.Context;
import android.view.View;

import com.renlatix.xdzs.loans.activity.MainActivity;
import com.renlatix.xdzs.loans.activity.WelcomeActivity;

class BannerClickListener implements View.OnClickListener {

	final BannerFragment fragment;

	BannerClickListener(BannerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// 将是否第一次进入APP置false
		WelcomeActivity activity = ((WelcomeActivity) fragment.getActivity());
		// commit() writes synchronously before MainActivity is opened.
		activity.getSharedPreferences("useInfo", Context.MODE_PRIVATE).edit().putBoolean("isNoFirst", true).commit();
		activity.openActivity(activity, MainActivity.class);
	}

}
