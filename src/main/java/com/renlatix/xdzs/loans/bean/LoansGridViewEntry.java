/*
 * Serializable holder pairing an int value named bitmap with a title string. The no-arg
 * constructor leaves bitmap at 0 and title null until the setters fill them.
 */
package com.renlatix.xdzs.loans.bean;

import java.io.Serializable;

public class LoansGridViewEntry implements Serializable {

	private int bitmap;
	private String title;

	public LoansGridViewEntry(int bitmap, String title) {
		this.bitmap = bitmap;
		this.title = title;
	}

	public LoansGridViewEntry() {
	}

	public int getBitmap() {
		return bitmap;
	}

	public void setBitmap(int bitmap) {
		this.bitmap = bitmap;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
