/*
 * Describes one city row (id, name, pinyin, first letter, province id, postcode and level) and
 * lets it pass between Android components as a Parcelable. The fields are package-private so that
 * CityCreator, in the same package, can fill them directly when it rebuilds an instance from a
 * Parcel.
 */
package com.renlatix.xdzs.account.db;

import android.os.Parcel;
import android.os.Parcelable;

public class City implements Parcelable{

	/**
	 * Android looks up this static field by the name CREATOR when unparceling a City.
	 */
	public static final Parcelable.Creator<City> CREATOR = new CityCreator();

	String id;
	String name;
	/**
	 * 拼音
	 */
	String pinyin;
	
	/**
	 * 汉字拼音后第一个字母
	 */
	String letter;
	
	String provinceId;

	String postcode;
	String level;

	public City() {
		super();
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getLetter() {
		return letter;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no special content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is the parcel format: adding or reordering a field here needs the same
		// change in CityCreator.createCity, or values land in the wrong fields.
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(pinyin);
		dest.writeString(letter);
		dest.writeString(provinceId);
		dest.writeString(postcode);
		dest.writeString(level);
	}

}
