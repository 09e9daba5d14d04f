/*
 * Response handler for the first announcement page. On success it has the activity parse the HTML
 * into entry and binds a new CommuniqueAdapter to the list. It shows a progress dialog when the
 * request starts and hides it when the request ends.
 */
package com.renlatix.xdzs.assistant.activity;

import android.widget.Toast;

import com.renlatix.xdzs.assistant.adapter.CommuniqueAdapter;
import com.renlatix.xdzs.utils.NetUtil;
import com.renlatix.xdzs.utils.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class FirstPageCallback extends RequestCallBack<String> {
	final CommuniqueActivity activity;

	FirstPageCallback(CommuniqueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String html = responseInfo.result;
		activity.parseListPage(html);
		// The adapter keeps entry's list itself rather than a copy, so items that NextPageCallback
		// appends later appear after notifyDataSetChanged.
		activity.adapter = new CommuniqueAdapter(activity.entry.getList() , activity);
		activity.listView.setAdapter(activity.adapter);
		
		//隐藏dialog
		activity.dismissProgressDialog();
	}
	@Override
	public void onStart() {
		// 开始加载,显示dialog
		activity.showProgressDialog(null);
	}

	/**
	 * The failure toast depends on whether the device still reports a network connection.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {
		//请求失败的dialog
		activity.dismissProgressDialog();
		//提示网络错误
		if (NetUtil.isNetworkConnected(activity.getActivityContext())) {
			ToastUtil.show(activity.getActivityContext(), "网络状况不良", Toast.LENGTH_SHORT);
		} else {
			ToastUtil.show(activity.getActivityContext(), "您的网络不可用，请检查网络连接...", Toast.LENGTH_SHORT);
		}

	}

}
