/*
 * Registration screen. Tapping get-code validates the phone, starts the 60-second CountdownHandler
 * loop and posts the number to the code URL, and SendCodeCallback shows the reply. The register
 * button stays disabled until AgreementCheckListener sees the agreement box checked. Tapping it
 * validates the phone, code, password and matching confirmation before register posts them, and
 * RegisterCallback handles the result. Package-private fields are shared with those helper classes
 * in this package.
 */
package com.renlatix.xdzs.login.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.config.AppConfig;
import com.renlatix.xdzs.framework.base.BaseFragment;
import com.renlatix.xdzs.utils.HttpHelper;
import com.renlatix.xdzs.utils.ValidateUtil;
import com.renlatix.xdzs.utils.ToastUtil;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

public class RegisterFragment extends BaseFragment {

	private String password;
	private String confirmPassword;
	private EditText phoneInput;
	private EditText codeInput;
	private EditText passwordInput;
	private EditText confirmInput;
	/**
	 * Package-private so CountdownHandler can change its text, colour and enabled state on each
	 * tick.
	 */
	TextView getCodeButton;
	private TextView agreementText;
	private CheckBox agreementCheck;
	
	Button registerButton;

	private String phone;
	private String code;

	/**
	 * Written only by AgreementCheckListener to mirror the checkbox.
	 */
	boolean agreed = false;
	/**
	 * Seconds left before a new code can be requested. CountdownHandler decrements it and puts
	 * back 60 when it reaches zero.
	 */
	int countdown = 60;

	/**
	 * Shared with CountdownHandler, which reposts message 0 to it every second. onDestroy clears
	 * those messages.
	 */
	Handler handler = new CountdownHandler(this);

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_register, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RegisterFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("RegisterFragment");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 页面销毁时停止倒计时
		handler.removeMessages(0);
	}

	@Override
	public void loadData() {

	}

	@Override
	public void bindViews(View view) {
		phoneInput = (EditText) view.findViewById(R.id.register_phoneNum);
		codeInput = (EditText) view
				.findViewById(R.id.register_identifying_code);
		passwordInput = (EditText) view.findViewById(R.id.register_password);
		confirmInput = (EditText) view
				.findViewById(R.id.register_confirm_password);

		getCodeButton = (TextView) view
				.findViewById(R.id.register_get_identifying_code);
		agreementCheck = (CheckBox) view.findViewById(R.id.register_xieyi);
		agreementText = (TextView) view.findViewById(R.id.register_xieyi_value);
		registerButton = (Button) view.findViewById(R.id.registerBtn);
		// Starts disabled to match agreed being false. Only the agreement listener turns it on.
		registerButton.setEnabled(false);

		agreementCheck
				.setOnCheckedChangeListener(new AgreementCheckListener(this));

		setClickListeners(getCodeButton, registerButton, agreementText);
	}

	@Override
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.register_get_identifying_code:
			phone = phoneInput.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				ToastUtil.show(getActivity(), "请输入手机号码", Toast.LENGTH_SHORT);
				return;
			}
			if (!ValidateUtil.isMobileNumber(phone)) {
				ToastUtil.show(getActivity(), "电话号码不合法", Toast.LENGTH_SHORT);
				return;
			}

			// The countdown starts before the request is sent, so a failed request still locks the
			// button for the full minute.
			handler.sendEmptyMessage(0);
			// Disabling blocks a second tap. A second tap would queue another message 0 and start
			// a second chain, so the counter would drop twice per second.
			getCodeButton.setEnabled(false);

			requestCode(phone);
			break;

		case R.id.registerBtn:
			phone = phoneInput.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				ToastUtil.show(getActivity(), "请输入手机号码", Toast.LENGTH_SHORT);
				return;
			}
			if (!ValidateUtil.isMobileNumber(phone)) {
				ToastUtil.show(getActivity(), "电话号码不合法", Toast.LENGTH_SHORT);
				return;
			}

			// Only the presence of the code is checked here; whether it is correct is left to the
			// server.
			code = codeInput.getText().toString();
			if (TextUtils.isEmpty(code)) {
				ToastUtil.show(getActivity(), "请获取验证码", Toast.LENGTH_SHORT);
				return;
			}

			password = passwordInput.getText().toString();
			if (TextUtils.isEmpty(password)) {
				ToastUtil.show(getActivity(), "请输入密码", Toast.LENGTH_SHORT);
				return;
			}
			if (!ValidateUtil.isPassword(password)) {
				ToastUtil.show(getActivity(), "密码不合法", Toast.LENGTH_SHORT);
				return;
			}

			confirmPassword = confirmInput.getText().toString();
			if (TextUtils.isEmpty(confirmPassword)) {
				ToastUtil.show(getActivity(), "请输入确认密码", Toast.LENGTH_SHORT);
				return;
			}
			// The confirmation gets the same format check, so a malformed confirmation reports an
			// invalid password before any mismatch is tested.
			if (!ValidateUtil.isPassword(confirmPassword)) {
				ToastUtil.show(getActivity(), "密码不合法", Toast.LENGTH_SHORT);
				return;
			}

			if (!confirmPassword.equals(password)) {
				ToastUtil.show(getActivity(), "密码不一致", Toast.LENGTH_SHORT);
				return;
			}

			register(phone, code, password);
			break;
		}
	}

	/**
	 * The call is asynchronous, and the countdown is already running when it returns.
	 */
	public void requestCode(String phone) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("mobile", phone);

		HttpHelper.getInstance().send(HttpRequest.HttpMethod.POST,
				AppConfig.RANDOM_CODE_URL,
				params, new SendCodeCallback(this));
	}

	/**
	 * The code is sent as authnumber, together with mobile and password, in one POST body.
	 */
	public void register(String phone, String code, String password) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("mobile", phone);
		params.addBodyParameter("authnumber", code);
		params.addBodyParameter("password", password);

		HttpHelper.getInstance().send(HttpRequest.HttpMethod.POST,
				AppConfig.REGISTER_URL,
				params, new RegisterCallback(this));
	}
}
