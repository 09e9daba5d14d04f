/*
 * Handler behind AssistantFragment.handler that turns the message codes into feedback for the
 * user: a toast for a server or download error, and the update confirm dialog for a new version.
 */
package com.renlatix.xdzs.assistant.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renlatix.xdzs.utils.ToastUtil;

class UpdateHandler extends Handler {
    final AssistantFragment fragment;

    UpdateHandler(AssistantFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
      // Codes other than the three known ones are ignored.
      switch (msg.what)
      {
      default:
        return;
      case AssistantFragment.MSG_SERVER_ERROR:
        ToastUtil.show(this.fragment.getActivity(), "获取服务器更新信息失败", Toast.LENGTH_SHORT);
        return;
      case AssistantFragment.MSG_DOWNLOAD_ERROR:
        ToastUtil.show(this.fragment.getActivity(), "下载新版本失败", Toast.LENGTH_SHORT);
        return;
      case AssistantFragment.MSG_NEW_VERSION:
        // Both senders put the version text in obj, and it becomes part of the confirm message.
        this.fragment.showUpdateConfirm(msg.obj.toString());
      }
    }
  }
