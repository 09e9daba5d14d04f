/*
 * Auto-advances the welcome pager: each message 0 moves to the next page and reposts itself after
 * 2000 ms.
 */
package com.renlatix.xdzs.loans.activity;

import android.os.Handler;
import android.os.Message;

class WelcomeHandler extends Handler {

	final WelcomeActivity activity;

	WelcomeHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0: {
				activity.currentPage++;
				// For example, from page 2 the increment gives 3, so no further message is posted
				// and MainActivity opens.
				if(activity.currentPage<3){
					activity.pager.setCurrentItem(activity.currentPage);
					activity.handler.sendEmptyMessageDelayed(0, 2000l);
				}else{
					activity.openActivity(activity, MainActivity.class);
				}
			}
			break;

		}
	}

}
