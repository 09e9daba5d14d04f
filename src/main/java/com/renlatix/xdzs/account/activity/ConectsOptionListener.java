/*
 * Writes the option picked in a relationship choice dialog into ConectsInfo.relation and its text
 * view.
 */
package com.renlatix.xdzs.account.activity;

import android.content.DialogInterface;

import com.renlatix.xdzs.utils.ChoiceDialogs;

class ConectsOptionListener implements ChoiceDialogs.ChoiceDialogListener {
	
	final ConectsInfo owner;
	private final String[] options;
	
	
	ConectsOptionListener(ConectsInfo owner, String[] options) {
		this.options = options;
		this.owner = owner;
	}
	
	@Override
	public void onTextReceived(String s) {
		
	}
	
	@Override
	public void onItemPicked(DialogInterface dialog, int which) {
		// which indexes the array given to the constructor, so that array must be the same one
		// shown in the dialog.
		owner.relation = options[which];
		owner.relationsText.setText(owner.relation);
	}
	
	@Override
	public void onDismissChoice(DialogInterface dialog, int which) {
		
	}
}
