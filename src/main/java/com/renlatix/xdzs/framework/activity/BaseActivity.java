/*
 * Base class for the app's screens. onCreate registers the activity with AppExitHelper and
 * installs a custom title bar in the action bar. It then calls initContentView, initViews and
 * initData in that order, so subclasses set their layout before they look up views. Clicks on
 * views passed to setClickListeners go to widgetClick. The title bar's back button calls goBack
 * and its right button calls onSave, and both can be overridden. One progress dialog is created
 * lazily and shared by the show and dismiss methods.
 */
package com.renlatix.xdzs.framework.activity;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.framework.activity.manager.AppExitHelper;

/**
 * Activity基类：标题栏、初始化流程、点击事件、进度框
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

	private Button backButton;
	private Button rightButton;
	private TextView titleText;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppExitHelper.addActivity(this);
		// 标题栏放入actionbar
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(R.layout.title_bar);
		// The title-bar views are found before initContentView runs, so setTitle and the button
		// setters work from any of the init steps.
		backButton = (Button) findViewById(R.id.btn_back);
		rightButton = (Button) findViewById(R.id.btn_right);
		titleText = (TextView) findViewById(R.id.title_bar_text);
		// 页面未设置自己的监听时：返回关闭页面，右侧按钮保存
		View.OnClickListener titleBarListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.btn_back) {
					goBack();
				} else {
					// Any click that is not from the back button, meaning the right button, goes
					// to onSave.
					onSave();
				}
			}
		};
		backButton.setOnClickListener(titleBarListener);
		rightButton.setOnClickListener(titleBarListener);

		initContentView();
		initViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		// Unregistering here keeps exitApp and finishCurrentActivity from reaching this activity
		// after it is destroyed.
		AppExitHelper.removeActivity(this);
		super.onDestroy();
	}

	/** 设置布局 */
	public abstract void initContentView();

	/** 初始化控件 */
	public abstract void initViews();

	/** 加载数据 */
	public abstract void initData();

	/** 控件点击事件 */
	public abstract void widgetClick(View v);

	@Override
	public void onClick(View v) {
		widgetClick(v);
	}

	public void setClickListeners(View... views) {
		for (View view : views) {
			view.setOnClickListener(this);
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		// Also writes the custom title bar's text, because the action bar's own title display is
		// turned off above.
		titleText.setText(title);
	}

	public void goBack() {
		finish();
	}

	/** 标题栏右侧按钮，子类重写 */
	protected void onSave() {
	}

	public void setBackButtonVisible(boolean visible) {
		backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setRightButtonVisible(boolean visible) {
		rightButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setRightButton(boolean visible, String text) {
		setRightButtonVisible(visible);
		rightButton.setText(text);
	}

	/**
	 * 自定义标题栏：返回按钮显示页面名称，显示右侧按钮
	 */
	public void setCustomTitleBar(boolean custom) {
		// In custom mode the centre title is hidden and the right button shown; otherwise it is
		// the reverse.
		titleText.setVisibility(custom ? View.GONE : View.VISIBLE);
		setRightButtonVisible(custom);
	}

	/** 透明状态栏（取代Activity同名方法） */
	@Override
	public boolean setTranslucent(boolean translucent) {
		if (translucent) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		// Returns true whichever way the flag is set.
		return true;
	}

	public void openActivity(Context context, Class<?> cls) {
		context.startActivity(new Intent(context, cls));
	}

	public void openActivity(Context context, Intent intent) {
		context.startActivity(intent);
	}

	public void showProgressDialog(String message) {
		// One dialog is reused across calls. A null message falls back to the default loading
		// text, while any other message replaces the previous one.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setMessage(message == null ? "正在加载..." : message);
		progressDialog.show();
	}

	public void dismissProgressDialog() {
		// Does nothing when no dialog was ever made or it is already hidden.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public Context getActivityContext() {
		return this;
	}
}
