/*
 * Drives the progress dialog and result toasts for an avatar upload started from PhotoActivity.
 * onStart shows the dialog. onSuccess parses the JSON body and, on result_code 1, writes the
 * returned url into the app-wide UserInfoEntity and stores it back. onFailure picks its message by
 * whether a network is connected.
 */
package com.renlatix.xdzs.account.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.renlatix.xdzs.application.XDZSApp;
import com.renlatix.xdzs.db.entity.UserInfoEntity;
import com.renlatix.xdzs.utils.NetUtil;
import com.renlatix.xdzs.utils.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class AvatarUploadCallback extends RequestCallBack<String> {
	
	final PhotoActivity owner;
	
	AvatarUploadCallback(PhotoActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onStart() {
		owner.showProgressDialog("头像上传中....");
	}
	
	/**
	 * Progress ticks are ignored, so the dialog keeps its fixed text until the upload ends.
	 */
	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}
	
	@Override
	public void onSuccess(ResponseInfo<String> response) {
		JSONObject object = JSONObject.parseObject(response.result);
		int result_code = object.getIntValue("result_code");
		// Any other code, including a missing key, which getIntValue reads as 0, shows the
		// server's result text instead.
		if (result_code == 1) {
			String url = object.getString("url");
			ToastUtil.show(owner, "头像上传成功", Toast.LENGTH_SHORT);
			UserInfoEntity entity = XDZSApp.getInstance().getUserInfo();
			entity.setImageUrl(url);
			XDZSApp.getInstance().setUserInfo(entity);
		} else {
			ToastUtil.show(owner, object.getString("result"), Toast.LENGTH_SHORT);
		}
		owner.dismissProgressDialog();
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		owner.dismissProgressDialog();
		// Connected yet failed means a poor network; not connected means no network at all.
		if (NetUtil.isNetworkConnected(owner.getActivityContext())) {
			ToastUtil.show(owner.getActivityContext(), "网络状况不良", Toast.LENGTH_SHORT);
		}
		else {
			ToastUtil.show(owner.getActivityContext(), "您的网络不可用，请检查网络连接...", Toast.LENGTH_SHORT);
		}
	}
	
}
