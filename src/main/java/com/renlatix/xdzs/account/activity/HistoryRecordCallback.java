/*
 * Fetches loan records for HistoryRecordActivity. On result_code 1, the hdLoanInfos array is
 * parsed into LoanInfo objects and kept in fetchedLoans. Those records are appended to the
 * displayed loanList, and the adapter is told to redraw. Any other code adds nothing and only
 * closes the dialog.
 */
package com.renlatix.xdzs.account.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.renlatix.xdzs.db.entity.LoanInfo;
import com.renlatix.xdzs.utils.NetUtil;
import com.renlatix.xdzs.utils.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class HistoryRecordCallback extends RequestCallBack<String> {
	
	final HistoryRecordActivity owner;
	
	HistoryRecordCallback(HistoryRecordActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		owner.showProgressDialog(null);
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		owner.dismissProgressDialog();
		if (NetUtil.isNetworkConnected(owner.getActivityContext())) {
			ToastUtil.show(owner.getActivityContext(), "网络状况不良", Toast.LENGTH_SHORT);
		}
		else {
			ToastUtil.show(owner.getActivityContext(), "您的网络不可用，请检查网络连接...", Toast.LENGTH_SHORT);
		}
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> response) {
		JSONObject object = JSONObject.parseObject(response.result);
		int result_code = object.getIntValue("result_code");
		if (result_code == 1) {
			String loanInfo = object.getString("hdLoanInfos");
			owner.fetchedLoans = JSONArray.parseArray(loanInfo, LoanInfo.class);
			// addAll appends rather than replaces, so records from successive successful responses
			// accumulate in the list.
			owner.loanList.addAll(owner.fetchedLoans);
			owner.adapter.notifyDataSetChanged();	
		}
		owner.dismissProgressDialog();
	}
}
