/*
 * Shows one banner image and, optionally, a continue button. The image resource and button flag
 * come from the two-argument constructor. bindViews finds the views and wires the button to
 * BannerClickListener. loadData uses the imageView found there, so bindViews must run first. Page
 * analytics are reported under the name BitmapFragment.
 */
package com.renlatix.xdzs.loans.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.framework.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;

public class BannerFragment extends BaseFragment {

	private ImageView imageView;

	/**
	 * 0 means no image is set; the no-argument constructor leaves it at 0.
	 */
	private int imageResId;

	/**
	 * When false, the button is never looked up or shown, so goOnButton stays null.
	 */
	private boolean showGoOn;

	private Button goOnButton;

	public BannerFragment() {
	}

	public BannerFragment(int imageResId, boolean showGoOn) {
		this.imageResId = imageResId;
		this.showGoOn = showGoOn;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_annimation, null);
	}

	@Override
	public void loadData() {
		if (imageResId != 0) {
			imageView.setBackgroundResource(imageResId);
		}
	}

	@Override
	public void onViewClicked(View view) {

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("BitmapFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("BitmapFragment");
	}

	@Override
	public void bindViews(View view) {
		imageView = (ImageView) view.findViewById(R.id.animation_img);
		if (showGoOn) {
			goOnButton = (Button) view.findViewById(R.id.goOn);
			goOnButton.setVisibility(View.VISIBLE);
			goOnButton.setOnClickListener(new BannerClickListener(this));
		}

	}

}
