/*
 * Builds single-choice AlertDialogs whose preselected row comes from one static index shared by
 * every dialog built here. Picking a row stores its index, notifies the listener and closes the
 * dialog. The cancel button only notifies and leaves the index as it was.
 */
package com.renlatix.xdzs.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 单选对话框
 */
public class ChoiceDialogs {

	// 打开时选中的项，由监听重置
	public static int checkedIndex = 0;

	private ChoiceDialogs() {}

	public static AlertDialog createChoiceDialog(Context context, String title, String[] items,
			final ChoiceDialogListener listener) {
		// The index is read when the dialog is built, so a pick in one dialog preselects the same
		// row position in the next one, even when its item list differs.
		return new AlertDialog.Builder(context)
				.setTitle(title)
				.setSingleChoiceItems(items, checkedIndex, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						checkedIndex = which;
						listener.onItemPicked(dialog, which);
						dialog.dismiss();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onDismissChoice(dialog, which);
					}
				})
				.create();
	}

	public interface ChoiceDialogListener {

		void onItemPicked(DialogInterface dialog, int which);

		void onDismissChoice(DialogInterface dialog, int which);

		void onTextReceived(String text);
	}
}
