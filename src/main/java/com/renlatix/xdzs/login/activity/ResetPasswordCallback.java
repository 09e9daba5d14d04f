/*
 * Handles the reply to the password-reset request. On failure it chooses a toast by network state.
 * On success it reads result_code; when that is 1 it clears the three inputs and closes the
 * screen. It then always shows the server's result text.
 */
package com.renlatix.xdzs.login.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.renlatix.xdzs.utils.NetUtil;
import com.renlatix.xdzs.utils.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ResetPasswordCallback extends RequestCallBack<String> {
    final ForgetPasswordActivity activity;

    ResetPasswordCallback(ForgetPasswordActivity activity){
        this.activity = activity;
    }
    @Override
    public void onFailure(HttpException error, String msg) {
        // A failure with a live connection is reported as a poor network; with none, the user is
        // asked to check the connection.
        if (NetUtil.isNetworkConnected(activity.getActivityContext())) {
        	ToastUtil.show(activity.getActivityContext(), "网络状况不良", Toast.LENGTH_SHORT);
        }else {
        	ToastUtil.show(activity.getActivityContext(), "您的网络不可用，请检查网络连接...", Toast.LENGTH_SHORT);
        }
    }
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        JSONObject object = JSONObject.parseObject(responseInfo.result);
        // fastjson's getIntValue yields 0 when result_code is missing, so such a reply counts as
        // not successful and the form stays filled.
        int result_code = object.getIntValue("result_code");
        if(result_code==1){
            activity.phoneEditText.setText(null);
            activity.codeEditText.setText(null);
            activity.newPwdEditText.setText(null);
            activity.finish();
        }
        // Reached after finish() as well, so the server message is shown for both outcomes.
        ToastUtil.show(activity.getActivityContext(), object.getString("result"), Toast.LENGTH_SHORT);
    }
}//end class
