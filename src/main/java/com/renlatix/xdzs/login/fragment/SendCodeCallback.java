package com.renlatix.xdzs.login.fragment;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.renlatix.xdzs.utils.NetUtil;
import com.renlatix.xdzs.utils.ToastUtil;
import com.lidroid.xutils.exception.HttpException;

class SendCodeCallback extends com.lidroid.xutils.http.a.d<String> {

    final RegisterFragment fragment;

    SendCodeCallback(RegisterFragment fragment) {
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
        ToastUtil.show(fragment.getHostContext(), jo.getString("result"), Toast.LENGTH_SHORT);
    }
}
