/*
 * Drives the 60-second countdown on the verification-code button. Each message with what 0 lowers
 * the activity's countdown field and relabels the button. It then schedules the next tick one
 * second later, until zero re-enables the button.
 */
package com.renlatix.xdzs.login.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final ForgetPasswordActivity activity;

    CountdownHandler(ForgetPasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            activity.countdown--;
            if (activity.countdown == 0) {
                activity.getCodeButton.setText("重新获取验证码");
                activity.getCodeButton.setTextColor(Color.RED);
                activity.getCodeButton.setEnabled(true);
                // Reset so the next code request starts again from 60; the chain stops here
                // because no further message is sent.
                activity.countdown = 60;
            } else {
                activity.getCodeButton.setText(activity.countdown + "后重新发送");
                activity.getCodeButton.setTextColor(Color.RED);
                activity.handler.sendEmptyMessageDelayed(0, 1000);
            }
            break;
        default:
            break;
        }
    }

}//end class
