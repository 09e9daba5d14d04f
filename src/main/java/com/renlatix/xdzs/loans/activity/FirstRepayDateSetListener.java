/*
 * Date picker callback that writes the chosen date both to the activity's firstRepayDateText field
 * and to its edit box, so the two always match.
 */
package com.renlatix.xdzs.loans.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

/**
 * 首次还款日期选择后写入输入框，格式yyyy-MM-dd
 */
class FirstRepayDateSetListener implements DatePickerDialog.OnDateSetListener {

	final AddLoanInfoActivity activity;

	FirstRepayDateSetListener(AddLoanInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear starts at zero, hence the +1. For example, month index 0 and day 5 end in
		// "-01-05" because of the two-digit padding.
		activity.firstRepayDateText = String.format(Locale.CHINA, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
		activity.firstRepayDateEdit.setText(activity.firstRepayDateText);
	}

}
