/*
 * Handles the overdue-query response for OverdueQueryActivity. onStart shows a progress dialog,
 * and both onFailure and onSuccess dismiss it. When result_code is 1, the overdue records go into
 * fetchedOverdues and the hdInfo object is parsed into selectedLoan. The records are shown, and
 * setInfo receives the loan's product, bank and card, only when that loan is non-null.
 */
package com.renlatix.xdzs.loans.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.renlatix.xdzs.db.entity.LoanInfo;
import com.renlatix.xdzs.db.entity.OverdueInfo;
import com.renlatix.xdzs.utils.NetUtil;
import com.renlatix.xdzs.utils.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;

class OverdueQueryCallback extends RequestCallBack<String> {

	final OverdueQueryActivity activity;

	OverdueQueryCallback(OverdueQueryActivity activity) {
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
		if (NetUtil.isNetworkConnected(activity.getActivityContext())) {
			// A connected device gets the poor-network message; a disconnected one is told to
			// check its connection.
			ToastUtil.show(activity.getActivityContext(), "网络状况不良", Toast.LENGTH_SHORT);
		} else {
			ToastUtil.show(activity.getActivityContext(),"您的网络不可用，请检查网络连接...", Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		JSONObject json = JSONObject.parseObject(responseInfo.result);
		if(json.getIntValue("result_code")==1){
			//存入内存
			activity.fetchedOverdues=JSONArray.parseArray(json.getString("overdue"),OverdueInfo.class);
			// 没有逾期记录时按空列表处理
			if(activity.fetchedOverdues==null){
				activity.fetchedOverdues=new ArrayList<OverdueInfo>();
			}
			String hdInfo=json.getString("hdInfo");
			activity.selectedLoan=JSONObject.parseObject(hdInfo, LoanInfo.class);
			// With no loan object nothing is displayed, even if overdue records arrived;
			// fetchedOverdues is still assigned.
			if(activity.selectedLoan!=null){
				activity.overdues.addAll(activity.fetchedOverdues);
				activity.adapter.notifyDataSetChanged();
				activity.setInfo(activity.selectedLoan.getProduct(), activity.selectedLoan.getBank(), activity.selectedLoan.getBankCard());
			}
		}
		activity.dismissProgressDialog();
	}

}
