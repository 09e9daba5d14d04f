/*
 * Contact screen that removes the underline from the phone number while keeping the link colour.
 * initData lays a NoUnderlineSpan over the whole text of phoneText.
 */
package com.renlatix.xdzs.assistant.activity;

import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/** 
 * @ClassName: ConnectUsActivity 
 * @Description: 联系我们
 */

public class ConnectUsActivity extends BaseActivity {

	private TextView phoneText; // 电话文本

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_connect_us);
		setTitle("联系我们");
	}

	@Override
	public void initData() {
		// 去掉电话链接的下划线
		NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
		
		// setSpan needs a Spannable. If the TextView holds text that is not a Spannable, nothing
		// is changed.
		if(phoneText.getText() instanceof Spannable){
			Spannable spannable = (Spannable) phoneText.getText();
			// Covers the whole text, from 0 to its length. Relies on phoneText, so initViews
			// must run before initData.
			spannable.setSpan(noUnderlineSpan, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		}
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		MobclickAgent.onPageStart("ConnectUsActivity");
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		MobclickAgent.onPageEnd("ConnectUsActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initViews() {
		phoneText = (TextView) findViewById(R.id.connect_us_phone_value);
	}

	@Override
	public void widgetClick(View v) {
		
	}
	
	/** 
	 * @ClassName: NoUnderlineSpan 
	 * @Description: 设置无下划线超链接
	 */
	public class NoUnderlineSpan extends UnderlineSpan {

		@Override
		public void updateDrawState(TextPaint ds) {
			// 使用链接颜色
			ds.setColor(ds.linkColor);

			// 默认true,打电话不需要
			ds.setUnderlineText(false);
		}

	}

}
