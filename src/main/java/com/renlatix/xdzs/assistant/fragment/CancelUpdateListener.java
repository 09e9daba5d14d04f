package com.renlatix.xdzs.assistant.fragment;

import android.content.DialogInterface;

class CancelUpdateListener implements DialogInterface.OnClickListener {
    final AssistantFragment fragment;

    CancelUpdateListener(AssistantFragment paramAssistantFragment) {
      this.fragment = paramAssistantFragment;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
      paramDialogInterface.cancel();
    }
  }
