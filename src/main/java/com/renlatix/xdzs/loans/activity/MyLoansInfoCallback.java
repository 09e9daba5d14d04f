/*
 * Loads the user's loans into MyLoansInfoActivity from an HTTP response. onStart shows a progress
 * dialog, and both onFailure and onSuccess dismiss it, so it closes however the request ends. On
 * success, the hdLoanInfos items and then the loanInfos items are merged into fetchedLoans and
 * appended to the displayed list.
 */
package com.renlatix.xdzs.loans.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.renlatix.xdzs.db.entity.LoanInfo;
import com.renlatix.xdzs.utils.NetUtil;
import com.renlatix.xdzs.utils.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

class MyLoansInfoCallback extends RequestCallBack<String> {

	final MyLoansInfoActivity activity;

	MyLoansInfoCallback(MyLoansInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showProgressDialog(null);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.dismissProgressDialog();
		// A connected device gets the poor-network message; a disconnected one is told to check
		// its connection.
		if (NetUtil.isNetworkConnected(activity.getActivityContext())) {
			ToastUtil.show(activity.getActivityContext(), "网络状况不良", Toast.LENGTH_SHORT);
		} else {
			ToastUtil.show(activity.getActivityContext(),"您的网络不可用，请检查网络连接...", Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		JSONObject json = JSONObject.parseObject(responseInfo.result);
		// Any other result_code leaves both lists untouched; fastjson's getIntValue gives 0 when
		// the key is absent.
		if(json.getIntValue("result_code")==1){
			//存入内存
			activity.fetchedLoans=JSONArray.parseArray(json.getString("hdLoanInfos"),LoanInfo.class);
			List<LoanInfo> loanInfos=JSONArray.parseArray(json.getString("loanInfos"),LoanInfo.class);
			// 缺少的一类贷款按空列表处理
			if(activity.fetchedLoans==null){
				activity.fetchedLoans=new ArrayList<LoanInfo>();
			}
			if(loanInfos!=null){
				activity.fetchedLoans.addAll(loanInfos);
			}
			// This appends to the existing list, so anything already in loans stays ahead of the
			// new rows.
			activity.loans.addAll(activity.fetchedLoans);
			activity.adapter.notifyDataSetChanged();
		}
		activity.dismissProgressDialog();
	}

}
