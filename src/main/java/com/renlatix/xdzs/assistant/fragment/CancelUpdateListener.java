/*
 * Negative-button listener for the latest-version dialog; it cancels the dialog it was clicked on
 * and does nothing else.
 */
package com.renlatix.xdzs.assistant.fragment;

import android.content.DialogInterface;

class CancelUpdateListener implements DialogInterface.OnClickListener {
    final AssistantFragment fragment;

    CancelUpdateListener(AssistantFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
      dialog.cancel();
    }
  }
