/*
 * Negative-button listener for the update confirm dialog; it closes the fragment's stored dialog
 * through dismissDialog, which does nothing when that dialog is not showing.
 */
package com.renlatix.xdzs.assistant.fragment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final AssistantFragment fragment;

	DismissDialogListener(AssistantFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.fragment.dismissDialog();
	}

}
