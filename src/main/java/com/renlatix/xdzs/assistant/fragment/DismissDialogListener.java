package com.renlatix.xdzs.assistant.fragment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final AssistantFragment fragment;

	DismissDialogListener(AssistantFragment paramAssistantFragment) {
		this.fragment = paramAssistantFragment;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.fragment.dismissDialog();
	}

}
