/*
 * Recolours LoginActivity's tabs from a message: arg1 is passed to selectTab as the page position,
 * and the message's what is ignored.
 */
package com.renlatix.xdzs.login.activity;

import android.os.Handler;
import android.os.Message;

class TabSwitchHandler extends Handler {
    final LoginActivity activity;

    TabSwitchHandler(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        activity.selectTab(msg.arg1);
    }

}//end class
