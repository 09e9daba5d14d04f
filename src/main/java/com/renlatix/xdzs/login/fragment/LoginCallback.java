/*
 * Handles the reply to the login POST that LoginFragment sends. A failure shows one of two toasts,
 * depending on whether the device reports a network connection. On success the JSON body's
 * result_code picks the path: 1 parses the user into UserInfoEntity, stores it on the application
 * singleton, marks it logged in and tags crash reports with the user's mobile. The server's result
 * text is toasted for every code, and only code 1 then closes the current activity.
 */
package com.renlatix.xdzs.login.fragment;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.renlatix.xdzs.application.XDZSApp;
import com.renlatix.xdzs.db.entity.UserInfoEntity;
import com.renlatix.xdzs.framework.activity.manager.AppExitHelper;
import com.renlatix.xdzs.utils.NetUtil;
import com.renlatix.xdzs.utils.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.tencent.bugly.crashreport.CrashReport;

class LoginCallback extends RequestCallBack<String> {

    final LoginFragment fragment;

    LoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (NetUtil.isNetworkConnected(fragment.getActivity())) {
            ToastUtil.show(fragment.getActivity(), "网络状况不良", Toast.LENGTH_SHORT);
        } else {
            ToastUtil.show(fragment.getActivity(), "您的网络不可用，请检查网络连接...", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        JSONObject json = JSONObject.parseObject(responseInfo.result);
        // getIntValue yields 0 when the key is absent, so a body without result_code is treated as
        // a failed login.
        int result_code = json.getIntValue("result_code");
        if (result_code == 1) {
            UserInfoEntity userInfo = JSONObject.parseObject(json.getString("user"), UserInfoEntity.class);
            XDZSApp app = XDZSApp.getInstance();
            app.setUserInfo(userInfo);
            app.setLoggedIn(true);
            CrashReport.setUserId(userInfo.getMobile());
        }
        ToastUtil.show(fragment.getActivity(), json.getString("result"), Toast.LENGTH_SHORT);
        // The activity stays open on any other code, so the user can correct the input and retry.
        if (result_code == 1) {
            AppExitHelper.finishCurrentActivity();
        }
    }
}
