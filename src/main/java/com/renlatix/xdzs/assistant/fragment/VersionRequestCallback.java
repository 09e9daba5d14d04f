/*
 * Handles the reply to AssistantFragment.checkUpdate and controls MainActivity's progress dialog,
 * which is shown in onStart and dismissed on every outcome. A version field that differs from the
 * installed version name becomes a MSG_NEW_VERSION message for the fragment's handler. An equal
 * version shows a toast, and a reply that is not JSON posts MSG_SERVER_ERROR.
 */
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
    VersionRequestCallback(AssistantFragment fragment,MainActivity controller) {
      this.fragment = fragment;
      this.controller = controller;
    }

    @Override
    public void onStart(){
    	super.onStart();
    	controller.showProgressDialog(null);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
      controller.dismissProgressDialog();
      // At the time of failure, checks whether any network is connected, so the toast can tell a
      // poor connection from no connection.
      if( NetUtil.isNetworkConnected(fragment.getActivity()) ) {
    	  ToastUtil.show(fragment.getActivity(), "网络状况不良", Toast.LENGTH_SHORT);
      }else {
    	  ToastUtil.show(fragment.getActivity(), "您的网络不可用，请检查网络连接...", Toast.LENGTH_SHORT);
      }	
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String version;
        try {
          // Expects a JSON object with a version string field; for example, a body whose version
          // is 2.1 yields "2.1".
          version = JSONObject.parseObject(responseInfo.result).getString("version");
        } catch (Exception e) {
          // 答复不是JSON：按获取更新信息失败处理
          controller.dismissProgressDialog();
          this.fragment.handler.sendEmptyMessage(AssistantFragment.MSG_SERVER_ERROR);
          return;
        }
        // Versions are compared as exact strings and not by order, so any mismatch is offered as
        // an update; an installed 1.2 with a reply of 1.1 still opens the confirm dialog.
        if (!AppInfoUtil.getVersionName(controller).equals(version)) {
          Message msg = new Message();
          msg.what = AssistantFragment.MSG_NEW_VERSION;
          msg.obj = version;
          this.fragment.handler.sendMessage(msg);
        }else {
      	  ToastUtil.show(controller, "已经是最新版本", Toast.LENGTH_SHORT);
        }
        // Reached on both the new-version and the up-to-date paths; the parse-failure path above
        // dismisses the dialog on its own.
        controller.dismissProgressDialog();
    }
  }
