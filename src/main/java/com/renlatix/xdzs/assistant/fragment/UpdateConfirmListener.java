/*
 * Positive-button listener for the update confirm dialog; it calls downloadUpdate, which shows the
 * progress dialog and starts ApkDownloadThread.
 */
package com.renlatix.xdzs.assistant.fragment;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final AssistantFragment fragment;

    UpdateConfirmListener(AssistantFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
      this.fragment.downloadUpdate();
    }
  }
