/*
 * Runs load-more steps for CommuniqueActivity on the handler's thread and acts only on message 0.
 */
package com.renlatix.xdzs.assistant.activity;

import android.os.Handler;
import android.os.Message;

class CommuniqueHandler extends Handler {

	final CommuniqueActivity activity;

	CommuniqueHandler(CommuniqueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other message code is ignored.
		switch (msg.what) {
		case 0: // 上拉加载下一页
			activity.listView.stopLoadMore();
			activity.loadNextPage();
			break;
		}
	}

}
