/*
 * Handles a pick in the city dialog by copying the chosen region's name into the activity and its
 * city text, then filling the City object that ProvinceChoiceListener created.
 */
package com.renlatix.xdzs.account.activity;

import android.content.DialogInterface;

import com.renlatix.xdzs.utils.ChoiceDialogs;

class CityChoiceListener implements ChoiceDialogs.ChoiceDialogListener {

	final AddSelectHandler handler;
	
	CityChoiceListener(AddSelectHandler handler) {
		super();
		this.handler = handler;
	}
	
	@Override
	public void onTextReceived(String s) {
		
	}
	
	@Override
	public void onItemPicked(DialogInterface dialog, int which) {
		handler.activity.cityName = handler.activity.regions.get(which).getName();
		handler.activity.cityText.setText(handler.activity.cityName);
		// The name goes into the pinyin field, and the region id goes into both id and postcode;
		// level is cleared. selectedCity is created only by a province pick, so that pick must
		// come first.
		handler.activity.selectedCity.setPinyin(handler.activity.cityName);
		handler.activity.selectedCity.setId(handler.activity.regions.get(which).getId());
		handler.activity.selectedCity.setPostcode(handler.activity.regions.get(which).getId());
		handler.activity.selectedCity.setLevel("");
		ChoiceDialogs.checkedIndex = 0;
	}
	
	@Override
	public void onDismissChoice(DialogInterface dialog, int which) {

	}
	
}
