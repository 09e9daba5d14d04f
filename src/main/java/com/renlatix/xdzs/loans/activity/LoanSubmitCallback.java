/*
 * Request callback for the add-loan submission. When the request starts, it raises the shared
 * static submitting flag and shows the owner's progress dialog. It clears both when the request
 * ends, whether it failed or succeeded.
 */
package com.renlatix.xdzs.loans.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.renlatix.xdzs.utils.NetUtil;
import com.renlatix.xdzs.utils.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 新增贷款的提交回调，成功后关闭页面
 */
class LoanSubmitCallback extends RequestCallBack<String> {

	final AddLoanInfoActivity owner;

	LoanSubmitCallback(AddLoanInfoActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onStart() {
		super.onStart();
		AddLoanInfoActivity.submitting = true;
		owner.showProgressDialog(null);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		AddLoanInfoActivity.submitting = false;
		owner.dismissProgressDialog();
		// A failure while a network is still connected is reported as a poor connection; with no
		// connection, the user is asked to check the network.
		if (NetUtil.isNetworkConnected(owner.getActivityContext())) {
			ToastUtil.show(owner.getActivityContext(), "网络状况不良", Toast.LENGTH_SHORT);
		}
		else {
			ToastUtil.show(owner.getActivityContext(), "您的网络不可用，请检查网络连接...", Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		AddLoanInfoActivity.submitting = false;
		JSONObject object = JSONObject.parseObject(response.result);
		int result_code = object.getIntValue("result_code");
		// Only result_code 1 closes the screen. Any other code keeps it open, and the server's
		// result text is shown as a toast in both cases.
		if (result_code == 1) {
			owner.finish();
		}
		ToastUtil.show(owner, object.getString("result"), Toast.LENGTH_SHORT);
		owner.dismissProgressDialog();
	}
}
