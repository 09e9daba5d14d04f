package com.renlatix.xdzs.assistant.fragment;

import android.os.Message;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.renlatix.xdzs.loans.activity.MainActivity;
import com.renlatix.xdzs.utils.AppInfoUtil;
import com.renlatix.xdzs.utils.NetUtil;
import com.renlatix.xdzs.utils.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class VersionRequestCallback extends RequestCallBack<String> {
    final AssistantFragment fragment;
	private final MainActivity controller;
    VersionRequestCallback(AssistantFragment paramAssistantFragment,MainActivity controller) {
      this.fragment = paramAssistantFragment;
      this.controller = controller;
    }

    @Override
    public void onStart(){
    	super.onStart();
    	controller.showProgressDialog(null);
    }

    @Override
    public void onFailure(HttpException paramHttpException, String paramString) {
      controller.dismissProgressDialog();
      if( NetUtil.isNetworkConnected(fragment.getActivity()) ) {
    	  ToastUtil.show(fragment.getActivity(), "网络状况不良", Toast.LENGTH_SHORT);
      }else {
    	  ToastUtil.show(fragment.getActivity(), "您的网络不可用，请检查网络连接...", Toast.LENGTH_SHORT);
      }	
    }

    @Override
    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
        String str;
        try {
          str = JSONObject.parseObject(paramResponseInfo.result).getString("version");
        } catch (Exception localException) {
          // 答复不是JSON：按获取更新信息失败处理
          controller.dismissProgressDialog();
          this.fragment.handler.sendEmptyMessage(AssistantFragment.MSG_SERVER_ERROR);
          return;
        }
        if (!AppInfoUtil.getVersionName(controller).equals(str)) {
          Message localMessage = new Message();
          localMessage.what = AssistantFragment.MSG_NEW_VERSION;
          localMessage.obj = str;
          this.fragment.handler.sendMessage(localMessage);
        }else {
      	  ToastUtil.show(controller, "已经是最新版本", Toast.LENGTH_SHORT);
        }
        controller.dismissProgressDialog();
    }
  }
