/*
 * Dialog callback for the county choice: when an item is picked, it copies that region's name into
 * the handler's activity and shows it in the counties text. Typed text and dismissal are ignored.
 */
package com.renlatix.xdzs.account.activity;

import android.content.DialogInterface;

import com.renlatix.xdzs.utils.ChoiceDialogs;

class CountiesChoiceListener implements ChoiceDialogs.ChoiceDialogListener {

	final AddSelectHandler handler;
	
	CountiesChoiceListener(AddSelectHandler handler) {
		super();
		this.handler = handler;
	}
	
	@Override
	public void onTextReceived(String s) {
		
	}
	
	@Override
	public void onItemPicked(DialogInterface dialog, int which) {
		handler.activity.countiesName = handler.activity.regions.get(which).getName();
		handler.activity.countiesText.setText(handler.activity.countiesName);
	}
	
	@Override
	public void onDismissChoice(DialogInterface dialog, int which) {
	}
	
}
