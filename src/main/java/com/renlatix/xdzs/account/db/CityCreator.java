/*
 * Rebuilds City objects from a Parcel for City.CREATOR; the untyped Creator methods delegate to
 * the typed helpers below.
 */
package com.renlatix.xdzs.account.db;

import android.os.Parcel;
import android.os.Parcelable;

class CityCreator implements Parcelable.Creator{
	@Override
	public Object createFromParcel(Parcel source) {
		return createCity(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newCityArray(size);
	}
	
	public City createCity(Parcel source) {
		// Reads the seven strings in exactly the order City.writeToParcel wrote them.
		City city = new City();
		city.id = source.readString();
		city.name = source.readString();
		city.pinyin = source.readString();
		city.letter = source.readString();
		city.provinceId = source.readString();
		city.postcode = source.readString();
		city.level = source.readString();
		return city;
	}
	
	public City[] newCityArray(int size) {
		return new City[size];
	}
}
