/*
 * Shows a toast at once. The duration is passed straight to Toast.makeText, such as
 * Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
package com.renlatix.xdzs.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司提示
 */
public class ToastUtil {

	private ToastUtil() {}

	public static void show(Context context, String message, int duration) {
		Toast.makeText(context, message, duration).show();
	}
}
