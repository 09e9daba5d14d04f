/*
 * Collects a new loan record through a form of nine fields and posts it to the server. initViews
 * binds the widgets and hooks an AmountTextWatcher onto both amount fields. It also makes the two
 * date fields open a DatePickerDialog instead of a keyboard. initData then labels the buttons, so
 * it needs initViews to have run first. On the right-hand button, widgetClick reads every field
 * and stops with a toast if any is empty; otherwise addLoanInfo posts the strings and the current
 * user's id, and LoanSubmitCallback receives the reply.
 */
package com.renlatix.xdzs.loans.activity;

import android.app.DatePickerDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.application.XDZSApp;
import com.renlatix.xdzs.config.AppConfig;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.renlatix.xdzs.utils.HttpHelper;
import com.renlatix.xdzs.utils.ToastUtil;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AddLoanInfoActivity extends BaseActivity {

	private Button backButton;
	private Button submitButton;
	private EditText platformEdit;
	/**
	 * Today's date, captured once in initContentView and used as the starting selection of both
	 * date pickers. The month is zero-based as Calendar returns it, so January is 0, which is what
	 * DatePickerDialog expects.
	 */
	int defaultYear, defaultMonth, defaultDay;
	/**
	 * Left package-visible, like loanDateText and the first-repayment fields, so classes in this
	 * package can reach them.
	 */
	EditText loanDateEdit;
	private EditText contractAmountEdit;
	private EditText periodsEdit;
	EditText firstRepayDateEdit;
	private EditText monthRepayAmountEdit;
	private EditText bankEdit;
	private EditText bankAccountEdit;
	private EditText bankCardEdit;

	private String platformText;
	String loanDateText;
	private String contractAmountText;
	private String periodsText;
	String firstRepayDateText;
	private String monthRepayAmountText;
	private String bankText;
	private String bankAccountText;
	private String bankCardText;

	public static boolean submitting = false;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_addloaninfo);
		setRightButtonVisible(true);

		// The date is read only here, so a picker opened after midnight still starts on the day
		// the screen was created.
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.setTime(new Date());
		defaultYear = calendar.get(Calendar.YEAR);
		defaultMonth = calendar.get(Calendar.MONTH);
		defaultDay = calendar.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	public void initData() {
		backButton.setText("新增贷款");
		submitButton.setText("保存");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AddLoanInfoActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AddLoanInfoActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initViews() {
		backButton = (Button) findViewById(R.id.btn_back);
		submitButton = (Button) findViewById(R.id.btn_right);
		platformEdit = (EditText) findViewById(R.id.addloaninfo_platform);
		loanDateEdit = (EditText) findViewById(R.id.addloaninfo_loandate);
		contractAmountEdit = (EditText) findViewById(R.id.addloaninfo_contractamount);
		periodsEdit = (EditText) findViewById(R.id.addloaninfo_periods);
		firstRepayDateEdit = (EditText) findViewById(R.id.addloaninfo_firstrepaydate);
		monthRepayAmountEdit = (EditText) findViewById(R.id.addloaninfo_mouthrepayamount);
		bankEdit = (EditText) findViewById(R.id.addloaninfo_bank);
		bankAccountEdit = (EditText) findViewById(R.id.addloaninfo_bankacount);
		bankCardEdit = (EditText) findViewById(R.id.addloaninfo_bankcard);

		// Each amount field gets its own AmountTextWatcher, built with this activity and the field
		// it watches.
		addAmountWatcher(contractAmountEdit);
		addAmountWatcher(monthRepayAmountEdit);

		// TYPE_NULL stops the soft keyboard from opening, so these two fields are filled only
		// through the date pickers opened in widgetClick.
		loanDateEdit.setInputType(InputType.TYPE_NULL);
		firstRepayDateEdit.setInputType(InputType.TYPE_NULL);

		setClickListeners(backButton, loanDateEdit, firstRepayDateEdit, submitButton);
	}

	public void addAmountWatcher(EditText editText) {
		AmountTextWatcher amountTextWatcher = new AmountTextWatcher(this, editText);
		editText.addTextChangedListener(amountTextWatcher);
	}

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			goBack();
			break;
		case R.id.addloaninfo_loandate:
			// Each click builds a fresh dialog that starts at the stored default date. The picked
			// date goes to the listener, which receives this activity.
			DatePickerDialog loanDateDialog = new DatePickerDialog(this, new LoanDateSetListener(this), defaultYear, defaultMonth,
					defaultDay);
			loanDateDialog.setTitle("借款日期");
			loanDateDialog.show();
			break;
		case R.id.addloaninfo_firstrepaydate:
			DatePickerDialog firstRepayDateDialog = new DatePickerDialog(this, new FirstRepayDateSetListener(this), defaultYear, defaultMonth,
					defaultDay);
			firstRepayDateDialog.setTitle("首次还款日期");
			firstRepayDateDialog.show();
			break;
		case R.id.btn_right:

			// Values are copied into fields before validation, so they hold the last attempted
			// submission even when it is rejected.
			platformText = platformEdit.getText().toString();
			loanDateText = loanDateEdit.getText().toString();
			contractAmountText = contractAmountEdit.getText().toString();
			periodsText = periodsEdit.getText().toString();
			firstRepayDateText = firstRepayDateEdit.getText().toString();
			monthRepayAmountText = monthRepayAmountEdit.getText().toString();
			bankText = bankEdit.getText().toString();
			bankAccountText = bankAccountEdit.getText().toString();
			bankCardText = bankCardEdit.getText().toString();
			// TextUtils.isEmpty only catches zero-length text, so a field holding just spaces
			// passes this check and is sent as typed.
			if (TextUtils.isEmpty(platformText) || TextUtils.isEmpty(loanDateText) || TextUtils.isEmpty(contractAmountText)
					|| TextUtils.isEmpty(periodsText) || TextUtils.isEmpty(firstRepayDateText) || TextUtils.isEmpty(monthRepayAmountText)
					|| TextUtils.isEmpty(bankText) || TextUtils.isEmpty(bankAccountText) || TextUtils.isEmpty(bankCardText)) {

				ToastUtil.show(this, "不能为空", Toast.LENGTH_SHORT);
				// Breaking here leaves the switch without sending anything.
				break;
			}

			// Arguments follow addLoanInfo's parameter order, where the contract amount comes
			// before the loan date. Concatenating with an empty string turns the user id into
			// text.
			addLoanInfo(platformText, contractAmountText, loanDateText, periodsText, firstRepayDateText, monthRepayAmountText, bankText, bankAccountText,
					bankCardText, XDZSApp.getInstance().getUserInfo().getUserId() + "");
			break;

		default:
			break;
		}
	}

	/**
	 * Builds a form body whose keys are sent exactly as spelled here, including loanDateStr,
	 * firstRepayDateStr and bankAcount, and dispatches it as a POST through the shared HttpHelper.
	 * The server's answer is handled in LoanSubmitCallback.
	 */
	public void addLoanInfo(String platform, String contractAmount, String loanDate, String periods, String firstRepayDate, String monthRepayAmount,
			String bank, String bankAccount, String bankCard, String userId) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("platform", platform);
		params.addBodyParameter("contractAmount", contractAmount);
		params.addBodyParameter("loanDateStr", loanDate);
		params.addBodyParameter("periods", periods);
		params.addBodyParameter("firstRepayDateStr", firstRepayDate);
		params.addBodyParameter("monthRepayAmount", monthRepayAmount);
		params.addBodyParameter("bank", bank);
		params.addBodyParameter("bankAcount", bankAccount);
		params.addBodyParameter("bankCard", bankCard);
		params.addBodyParameter("userId", userId);

		HttpHelper.getInstance().send(HttpRequest.HttpMethod.POST, AppConfig.ADD_LOAN_INFO_URL, params,
				new LoanSubmitCallback(this));
	}

}
