package com.renlatix.xdzs.account.activity;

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
	
	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}
	
	@Override
	public void onSuccess(ResponseInfo<String> response) {
		JSONObject object = JSONObject.parseObject(response.result);
		int result_code = object.getIntValue("result_code");
		if (result_code == 1) {
			String url = object.getString("url");
			ToastUtil.show(owner, "头像上传成功", 0);
			UserInfoEntity entity = XDZSApp.getInstance().getUserInfo();
			entity.setImageUrl(url);
			XDZSApp.getInstance().setUserInfo(entity);
		} else {
			ToastUtil.show(owner, object.getString("result"), 0);
		}
		owner.dismissProgressDialog();
	}
	
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		owner.dismissProgressDialog();
		if (NetUtil.isNetworkConnected(owner.getActivityContext())) {
			ToastUtil.show(owner.getActivityContext(), "网络状况不良", 0);
		}
		else {
			ToastUtil.show(owner.getActivityContext(), "您的网络不可用，请检查网络连接...", 0);
		}
	}
	
}
