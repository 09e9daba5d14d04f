/*
 * Shows the signed-in user's progress query screen, with queryView as the ProgressQueryView from
 * the layout. During initData it posts the user id to the overdue endpoint and leaves the reply to
 * FollowUpCallback, which receives this activity.
 */
package com.renlatix.xdzs.account.activity;

import android.view.View;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.application.XDZSApp;
import com.renlatix.xdzs.config.AppConfig;
import com.renlatix.xdzs.db.entity.HdLoanInfo;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.renlatix.xdzs.utils.HttpHelper;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

public class FollowUpActivity extends BaseActivity {

	HdLoanInfo loanInfo;
	ProgressQueryView queryView; 
	
	@Override
	public void initContentView() {
		setContentView(R.layout.followup);
		setTitle("进度查询");
	}

	@Override
	public void initData() {
		loadOverdueList(XDZSApp.getInstance().getUserInfo().getUserId()+"");
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FollowUpActivity");
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("FollowUpActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initViews() {
		queryView = (ProgressQueryView) findViewById(R.id.queryview);
	}

	/**
	 * No click listeners are registered on this screen, so there is nothing to handle here.
	 */
	@Override
	public void widgetClick(View v) {

	}
	
	/**
	 * 获取逾期数据
	 */
	public void loadOverdueList(String userId){
		// Only userId is sent, as a POST body field.
		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", userId);
		HttpHelper.getInstance().send(HttpRequest.HttpMethod.POST, AppConfig.GET_OVERDUE_URL, params, new FollowUpCallback(this));
	}
}
