/*
 * Presents a loan application form with spinners for loan type, term and purpose, an amount field
 * and a commit button. initViews binds the widgets and routes the button's clicks to widgetClick.
 * initData depends on those bindings: it loads one string array per spinner from resources and
 * attaches a selection listener built with this activity and that array.
 */
package com.renlatix.xdzs.loans.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class LoansItemActivity extends BaseActivity {

	private Spinner typeSpinner;
	private Spinner dateSpinner;
	private Spinner purposeSpinner;
	private EditText moneySumEdit;
	private Button commitButton;

	/**
	 * Package-visible, so classes in this package can store the current spinner choices here.
	 */
	String selectedType;
	String selectedDate;
	String selectedPurpose;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_loansitem);
		setTitle("申请贷款");
	}

	@Override
	public void initData() {
		// Each spinner gets its own resource array. The listener for each spinner is handed the
		// same array, so positions reported by a spinner index into it.
		String[] typeItems = getResources().getStringArray(R.array.loans_item_type);
		String[] dateItems = getResources().getStringArray(R.array.loans_item_date);
		String[] purposeItems = getResources().getStringArray(R.array.loans_item_purpose);

		typeSpinner.setOnItemSelectedListener(new TypeSelectListener(this, typeItems));
		dateSpinner.setOnItemSelectedListener(new DateSelectListener(this, dateItems));
		purposeSpinner.setOnItemSelectedListener(new PurposeSelectListener(this, purposeItems));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("LoansItemActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("LoansItemActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initViews() {
		typeSpinner = (Spinner) findViewById(R.id.loans_item_type);
		dateSpinner = (Spinner) findViewById(R.id.loans_item_date);
		moneySumEdit = (EditText) findViewById(R.id.loans_item_moneysum);
		purposeSpinner = (Spinner) findViewById(R.id.loans_item_purpose);
		commitButton = (Button) findViewById(R.id.loans_item_commit);

		// Only the commit button is routed through widgetClick; the spinners report through their
		// own selection listeners.
		setClickListeners(commitButton);
	}

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.loans_item_commit:
			break;
		default:
			break;
		}
	}

}
