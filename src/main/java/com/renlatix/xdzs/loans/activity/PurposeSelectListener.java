/*
 * Spinner listener that copies the string at the chosen position of its options array into the
 * owner's selectedPurpose. The array must match the spinner's items, and clearing the selection
 * keeps the old value.
 */
package com.renlatix.xdzs.loans.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 记下选中的贷款用途
 */
class PurposeSelectListener implements AdapterView.OnItemSelectedListener {

	final LoansItemActivity owner;
	private final String[] options;

	PurposeSelectListener(LoansItemActivity owner, String[] options) {
		this.owner = owner;
		this.options = options;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		owner.selectedPurpose = options[position];
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
