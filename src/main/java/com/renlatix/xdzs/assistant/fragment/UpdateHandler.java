package com.renlatix.xdzs.assistant.fragment;

import android.os.Handler;
import android.os.Message;

import com.renlatix.xdzs.utils.ToastUtil;

class UpdateHandler extends Handler {
    final AssistantFragment fragment;

    UpdateHandler(AssistantFragment paramAssistantFragment) {
      this.fragment = paramAssistantFragment;
    }

    @Override
    public void handleMessage(Message paramMessage) {
      switch (paramMessage.what)
      {
      default:
        return;
      case 0:
        ToastUtil.show(this.fragment.getActivity(), "获取服务器更新信息失败", 0);
        return;
      case 1:
        ToastUtil.show(this.fragment.getActivity(), "下载新版本失败", 0);
        return;
      case 2:
        this.fragment.showUpdateConfirm(paramMessage.obj.toString());
      }
    }
  }
