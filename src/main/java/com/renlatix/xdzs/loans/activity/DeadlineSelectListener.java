/*
 * Spinner listener that copies the string at the chosen position of its options array into the
 * owner's selectedDeadline. The array must match the spinner's items, and clearing the selection
 * keeps the old value.
 */
package com.renlatix.xdzs.loans.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 记下选中的还款期限
 */
class DeadlineSelectListener implements AdapterView.OnItemSelectedListener {

	final LoanCalculatorActivity owner;
	private final String[] options;

	DeadlineSelectListener(LoanCalculatorActivity owner, String[] options) {
		this.owner = owner;
		this.options = options;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		owner.selectedDeadline = options[position];
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
