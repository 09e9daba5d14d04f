/*
 * Lists the signed-in user's loan records through LoanInfoAdapter. initData requests the records
 * from the loan-info endpoint, then binds whatever list loadLoanInfo returned. When that list is
 * null it substitutes an empty one, so the adapter's size call always has a list to read. The
 * server reply is handed to HistoryRecordCallback along with this activity.
 */
package com.renlatix.xdzs.account.activity;

import android.view.View;
import android.widget.ListView;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.account.adapter.LoanInfoAdapter;
import com.renlatix.xdzs.application.XDZSApp;
import com.renlatix.xdzs.config.AppConfig;
import com.renlatix.xdzs.db.entity.LoanInfo;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.renlatix.xdzs.utils.HttpHelper;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HistoryRecordActivity extends BaseActivity {

	private ListView listView;
	List<LoanInfo> loanList;
	LoanInfoAdapter adapter;
	/**
	 * Read by loadLoanInfo at the moment the request is sent; it starts as null.
	 */
	List<LoanInfo> fetchedLoans = null;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_historyrecord);
		setTitle("历史记录");
	}

	@Override
	public void initData() {

		loanList = loadLoanInfo(XDZSApp.getInstance().getUserInfo().getUserId()+"");

		if (loanList == null) 
			loanList = new ArrayList<LoanInfo>();

		adapter = new LoanInfoAdapter(loanList,this);
		listView.setAdapter(adapter);
	}


	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("HistoryRecordActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("HistoryRecordActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initViews() {
		listView = (ListView) findViewById(R.id.historyrecord_listview);
	}

	@Override
	public void widgetClick(View v) {
	}

	/**
	 * 获取网络贷款数据列表
	 */
	public List<LoanInfo> loadLoanInfo(String userId){
		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", userId);
		HttpHelper.getInstance().send(HttpRequest.HttpMethod.POST, AppConfig.GET_LOAN_INFO_URL, params, new HistoryRecordCallback(this));
		return fetchedLoans;
	}

}
