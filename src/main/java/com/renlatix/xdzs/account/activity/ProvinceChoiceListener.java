/*
 * Handles a pick in the province dialog by storing the chosen name in the activity and its text,
 * then starting a new City object that the city pick later fills.
 */
package com.renlatix.xdzs.account.activity;

import android.content.DialogInterface;

import com.renlatix.xdzs.account.db.City;
import com.renlatix.xdzs.utils.ChoiceDialogs;

class ProvinceChoiceListener implements ChoiceDialogs.ChoiceDialogListener {
	
	final AddSelectHandler handler;
	
	ProvinceChoiceListener(AddSelectHandler handler) {
		super();
		this.handler = handler;
	}
	
	@Override
	public void onTextReceived(String s) {
		
	}
	
	@Override
	public void onItemPicked(DialogInterface dialog, int which) {
		handler.activity.provinceName = handler.activity.regions.get(which).getName();
		handler.activity.provinceText.setText(handler.activity.provinceName);
		// A fresh City is made on every province pick, dropping any city chosen earlier. The
		// region id is stored as both id and provinceId, with postcode and level left empty.
		handler.activity.selectedCity = new City();
		handler.activity.selectedCity.setName(handler.activity.provinceName);
		handler.activity.selectedCity.setId(handler.activity.regions.get(which).getId());
		handler.activity.selectedCity.setProvinceId(handler.activity.regions.get(which).getId());
		handler.activity.selectedCity.setPostcode("");
		handler.activity.selectedCity.setLevel("");
		ChoiceDialogs.checkedIndex = 0;
	}
	
	@Override
	public void onDismissChoice(DialogInterface dialog, int which) {

	}
	
}
