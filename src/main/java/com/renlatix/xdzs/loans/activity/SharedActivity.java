/*
 * Single-button screen. Tapping the button sends the configured website address as plain text
 * through the system chooser titled "分享到", and the user picks which app receives it.
 */
package com.renlatix.xdzs.loans.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.config.AppConfig;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 我要分享：用系统分享选择器分享网站地址
 */
public class SharedActivity extends BaseActivity {

	private Button shareButton;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_shared);
		setTitle("我要分享");
	}

	@Override
	public void initViews() {
		shareButton = (Button) findViewById(R.id.shared_btn);
		setClickListeners(shareButton);
	}

	@Override
	public void initData() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SharedActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SharedActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.shared_btn:
			// ACTION_SEND with text/plain lets every app that accepts shared text appear. Wrapping
			// it in createChooser shows the list every time, even if the user has set a default
			// app.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, AppConfig.WEBSITE_URL);
			startActivity(Intent.createChooser(intent, "分享到"));
			break;
		default:
			break;
		}
	}

}
