/*
 * Trims an amount field to at most two decimals after every edit by deleting whatever follows the
 * second decimal digit.
 */
package com.renlatix.xdzs.loans.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入：小数点后最多两位
 */
class AmountTextWatcher implements TextWatcher {

	final Activity activity;
	private final EditText editText;

	AmountTextWatcher(Activity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		Editable text = editText.getText();
		int dot = text.toString().indexOf('.');
		// 去掉第二位小数之后的字符
		if (dot >= 0 && text.length() > dot + 3) {
			text.delete(dot + 3, text.length());
		}
	}

}
