// Stand-in for xUtils' BitmapDisplayConfig (library not served): the display settings BitmapUtils hands to its callback.
package com.lidroid.xutils.bitmap;

import android.graphics.Bitmap;

public class BitmapDisplayConfig {

	/**
	 * The only setting kept here; xUtils' config also has sizes and drawables.
	 */
	private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

	public Bitmap.Config getBitmapConfig() {
		return bitmapConfig;
	}

	public void setBitmapConfig(Bitmap.Config bitmapConfig) {
		this.bitmapConfig = bitmapConfig;
	}
}
