package com.renlatix.xdzs.login.fragment;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.renlatix.xdzs.application.XDZSApp;
import com.renlatix.xdzs.db.entity.UserInfoEntity;
import com.renlatix.xdzs.framework.activity.helper.AppExitHelper;
import com.renlatix.xdzs.utils.NetUtil;
import com.renlatix.xdzs.utils.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.tencent.bugly.crashreport.CrashReport;

class LoginCallback extends com.lidroid.xutils.http.a.d<String> {

    final LoginFragment fragment;

    LoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(HttpException e, String s) {
        if (NetUtil.isNetworkAvailable(fragment.getHostContext())) {
            ToastUtil.show(fragment.getHostContext(), "网络状况不良", Toast.LENGTH_SHORT);
        } else {
            ToastUtil.show(fragment.getHostContext(), "您的网络不可用，请检查网络连接...", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void a(com.lidroid.xutils.http.d<String> stringResponseInfo) {
        JSONObject jo = JSONObject.parseObject(stringResponseInfo.a);
        int result_code = jo.getIntValue("result_code");
        if (result_code == 1) {
            UserInfoEntity userInfo = JSONObject.parseObject(jo.getString("user"), UserInfoEntity.class);
            XDZSApp app = XDZSApp.getInstance();
            app.setUserInfo(userInfo);
            app.setLoggedIn(true);
            CrashReport.setUserId(userInfo.getMobile());
        }
        ToastUtil.show(fragment.getHostContext(), jo.getString("result"), Toast.LENGTH_SHORT);
        if (result_code == 1) {
            AppExitHelper.finishCurrentActivity();
        }
    }
}
