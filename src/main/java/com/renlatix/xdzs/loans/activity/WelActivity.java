/*
 * Splash screen with no action bar. A flag stored in preferences chooses the path: returning users
 * get a delayed message to WelActivityHandler, and first-time users go straight to the guide.
 * Every call to openActivity here also finishes this screen.
 */
package com.renlatix.xdzs.loans.activity;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.renlatix.xdzs.utils.PrefsUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 启动页
 */
public class WelActivity extends BaseActivity {

	Handler handler = new WelActivityHandler(this);

	@Override
	public void initContentView() {
		getActionBar().hide();
		setContentView(R.layout.activity_wel);
	}

	@Override
	public void initViews() {
	}

	@Override
	public void initData() {
		// 非第一次进入：稍后进主页；第一次进入：进引导页
		if (PrefsUtil.getBoolean(this, "useInfo", "isNoFirst")) {
			// Message 0 is posted 2000 ms later to WelActivityHandler, which holds this activity.
			handler.sendEmptyMessageDelayed(0, 2000);
		} else {
			// On first run the guide opens at once, and the overridden openActivity finishes this
			// screen right after.
			openActivity(this, WelcomeActivity.class);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("WelActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("WelActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void widgetClick(View v) {
	}

	/**
	 * 打开下一页后关闭本页，不留在返回栈中
	 */
	@Override
	public void openActivity(Context context, Class<?> cls) {
		super.openActivity(context, cls);
		finish();
	}

}
