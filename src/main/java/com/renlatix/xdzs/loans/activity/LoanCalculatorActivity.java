/*
 * Sets up a loan calculator screen with an amount field, a cost field, and two spinners for loan
 * type and term. initViews binds the widgets first. initData then loads the type and term string
 * arrays from resources and gives each spinner a selection listener built with this activity and
 * its array. widgetClick has no cases, so the screen reacts only through those spinner listeners.
 */
package com.renlatix.xdzs.loans.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class LoanCalculatorActivity extends BaseActivity {

	private EditText moneySumEdit;
	private Spinner typeSpinner;
	private Spinner deadlineSpinner;
	private EditText costEdit;

	String[] typeItems;
	String[] deadlineItems;
	/**
	 * Package-visible, so classes in this package can set the current type and term here.
	 */
	String selectedType;
	String selectedDeadline;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_loancalculator);
		setTitle("贷款计算器");
	}

	@Override
	public void initData() {
		// The type and term arrays are the same resources LoansItemActivity uses, so both screens
		// offer identical choices.
		String[] types = getResources().getStringArray(R.array.loans_item_type);
		String[] deadlines = getResources().getStringArray(R.array.loans_item_date);

		typeSpinner.setOnItemSelectedListener(new LoanTypeSelectListener(this, types));
		deadlineSpinner.setOnItemSelectedListener(new DeadlineSelectListener(this, deadlines));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("LoanCalculatorActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("LoanCalculatorActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initViews() {
		costEdit = (EditText) findViewById(R.id.calculator_cost);
		moneySumEdit = (EditText) findViewById(R.id.calculator_moneySum);
		typeSpinner = (Spinner) findViewById(R.id.calculator_type);
		deadlineSpinner = (Spinner) findViewById(R.id.calculator_deadline);
	}

	@Override
	public void widgetClick(View v) {

	}

}
