// Stand-in for xUtils' BitmapLoadFrom (library not served): where a bitmap came from; this stand-in has no cache.
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
	/**
	 * xUtils also has MEMORY_CACHE and DISC_CACHE.
	 */
	URI
}
