package com.renlatix.xdzs.assistant.fragment;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final AssistantFragment fragment;

    UpdateConfirmListener(AssistantFragment paramAssistantFragment) {
      this.fragment = paramAssistantFragment;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
      this.fragment.downloadUpdate();
    }
  }
