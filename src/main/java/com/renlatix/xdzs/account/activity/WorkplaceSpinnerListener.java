/*
 * Keeps WorkplaceInfo.companyNature equal to the spinner's current item by indexing the string
 * array passed in. When nothing is selected, the last value stays.
 */
package com.renlatix.xdzs.account.activity;

import android.view.View;
import android.widget.AdapterView;

class WorkplaceSpinnerListener implements AdapterView.OnItemSelectedListener {

	final WorkplaceInfo owner;
	private final String[] options;

	WorkplaceSpinnerListener(WorkplaceInfo owner, String[] options) {
		this.options = options;
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
			owner.companyNature = options[position];
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
