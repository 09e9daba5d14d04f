/*
 * Date picker callback that formats the chosen loan date and stores the same string in the
 * activity's loanDateText field and its edit box.
 */
package com.renlatix.xdzs.loans.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

/**
 * 借款日期选择后写入输入框，格式yyyy-MM-dd
 */
class LoanDateSetListener implements DatePickerDialog.OnDateSetListener {

	final AddLoanInfoActivity activity;

	LoanDateSetListener(AddLoanInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The month is zero-based, so +1 is added. Month and day are padded to two digits, turning
		// index 8 and day 3 into "-09-03".
		activity.loanDateText = String.format(Locale.CHINA, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
		activity.loanDateEdit.setText(activity.loanDateText);
	}

}
