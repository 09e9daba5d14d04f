/*
 * Main-thread handler for WelActivity: message 0 opens MainActivity through openActivity, and any
 * other message code is ignored.
 */
package com.renlatix.xdzs.loans.activity;

import android.os.Handler;
import android.os.Message;

class WelActivityHandler extends Handler {

	final WelActivity activity;

	WelActivityHandler(WelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.openActivity(activity, MainActivity.class);
			break;
		}
	}

}
