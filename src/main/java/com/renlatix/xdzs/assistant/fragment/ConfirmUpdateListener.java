/*
 * Positive-button listener for the latest-version dialog. It does not start the download itself;
 * it posts MSG_NEW_VERSION with a fixed version text, and UpdateHandler then opens the download
 * confirm dialog.
 */
package com.renlatix.xdzs.assistant.fragment;

import android.content.DialogInterface;
import android.os.Message;

class ConfirmUpdateListener implements DialogInterface.OnClickListener {
    final AssistantFragment fragment;

    ConfirmUpdateListener(AssistantFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
      Message msg = new Message();
      msg.what = AssistantFragment.MSG_NEW_VERSION;
      msg.obj = "1.01";
      this.fragment.handler.sendMessage(msg);
    }
}
