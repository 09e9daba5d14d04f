/*
 * Spinner listener that stores the string at the selected position of its options array in the
 * owner's selectedDate. Positions must stay within the array, and clearing the selection changes
 * nothing.
 */
package com.renlatix.xdzs.loans.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 记下选中的贷款期限
 */
class DateSelectListener implements AdapterView.OnItemSelectedListener {

	final LoansItemActivity owner;
	private final String[] options;

	DateSelectListener(LoansItemActivity owner, String[] options) {
		this.owner = owner;
		this.options = options;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		owner.selectedDate = options[position];
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
