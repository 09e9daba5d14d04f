/*
 * Keeps RegisterFragment's register button in step with the agreement checkbox by enabling it with
 * the selected background when checked and disabling it with the normal background when not.
 */
package com.renlatix.xdzs.login.fragment;

import android.widget.CompoundButton;

import com.renlatix.xdzs.R;

class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

    final RegisterFragment fragment;

    AgreementCheckListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The shared flag is written first, so the branch below and the fragment read the same
        // value.
        fragment.agreed = isChecked;
        if (fragment.agreed) {
            fragment.registerButton.setEnabled(true);
            fragment.registerButton.setBackgroundResource(R.drawable.btn_register_select);
        } else {
            fragment.registerButton.setEnabled(false);
            fragment.registerButton.setBackgroundResource(R.drawable.btn_register_normal);
        }
    }
}
