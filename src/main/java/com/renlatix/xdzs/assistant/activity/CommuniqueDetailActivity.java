/*
 * Announcement detail screen. initData takes the CommuniqueItemEntry passed under the key entry
 * and requests its URL, and DetailCallback shows the returned page's content in contentView.
 */
package com.renlatix.xdzs.assistant.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.assistant.bean.CommuniqueItemEntry;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.umeng.analytics.MobclickAgent;

/** 
 * @ClassName: CommuniqueDetailActivity 
 * @Description: 官方公告详情页面
 */

public class CommuniqueDetailActivity extends BaseActivity {

	/**
	 * Package-visible so that DetailCallback can set its text.
	 */
	TextView contentView ; //内容标签
	
	@Override
	public void initContentView() {
		setContentView(R.layout.activity_communiquedetail);
		setTitle("公告详情");
	}

	/***
	 * 加载数据
	 * **/
	@Override
	public void initData() {
		Intent intent = getIntent();
		// The cast expects the CommuniqueItemEntry that CommuniqueActivity puts under this key. If
		// the extra is absent, ci is null and getUrl throws.
		CommuniqueItemEntry ci = (CommuniqueItemEntry) intent.getSerializableExtra("entry");
		String url = ci.getUrl();
		HttpUtils httpUtils = new HttpUtils();
		// DetailCallback writes into contentView, so initViews must have set it before the
		// response arrives.
		httpUtils.send(HttpMethod.GET, url  , new DetailCallback(this));
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		MobclickAgent.onPageStart("CommuniqueDetailActivity");
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		MobclickAgent.onPageEnd("CommuniqueDetailActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initViews() {
		contentView = (TextView) findViewById(R.id.detail_show);
		
	}

	@Override
	public void widgetClick(View v) {
		
	}
	
	

}
