/*
 * Runs the once-per-second resend countdown on RegisterFragment's get-code button by reposting
 * message 0 to the fragment's own handler until the counter reaches zero.
 */
package com.renlatix.xdzs.login.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

    final RegisterFragment fragment;

    CountdownHandler(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Decrement comes before the test: starting from 60, the first message shows 59,
                // and the 60th reaches 0, re-enables the button and restores 60 without reposting,
                // which ends the loop.
                fragment.countdown--;
                if (fragment.countdown == 0) {
                    fragment.getCodeButton.setText("重新获取验证码");
                    fragment.getCodeButton.setTextColor(Color.RED);
                    fragment.getCodeButton.setEnabled(true);
                    fragment.countdown = 60;
                } else {
                    fragment.getCodeButton.setText(fragment.countdown + "后重新发送");
                    fragment.getCodeButton.setTextColor(Color.RED);
                    fragment.handler.sendEmptyMessageDelayed(0, 1000);
                }
                break;

            default:
                break;
        }
    }
}
