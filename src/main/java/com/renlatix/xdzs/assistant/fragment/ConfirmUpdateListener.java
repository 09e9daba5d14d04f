package com.renlatix.xdzs.assistant.fragment;

import android.content.DialogInterface;
import android.os.Message;

class ConfirmUpdateListener implements DialogInterface.OnClickListener {
    final AssistantFragment fragment;

    ConfirmUpdateListener(AssistantFragment paramAssistantFragment) {
      this.fragment = paramAssistantFragment;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
      Message localMessage = new Message();
      localMessage.what = AssistantFragment.MSG_NEW_VERSION;
      localMessage.obj = "1.01";
      this.fragment.handler.sendMessage(localMessage);
    }
}
