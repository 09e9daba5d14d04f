/*
 * Login screen. bindViews wires the account and password fields and three tappable views, and
 * onViewClicked routes the taps. A login tap checks that both fields are non-empty. login then
 * posts them as mobile and password to the login URL, and LoginCallback handles the reply. Page
 * start and end are reported to the analytics agent in onResume and onPause.
 */
package com.renlatix.xdzs.login.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.config.AppConfig;
import com.renlatix.xdzs.framework.activity.manager.AppExitHelper;
import com.renlatix.xdzs.framework.base.BaseFragment;
import com.renlatix.xdzs.login.activity.ForgetPasswordActivity;
import com.renlatix.xdzs.login.activity.LoginActivity;
import com.renlatix.xdzs.utils.HttpHelper;
import com.renlatix.xdzs.utils.ToastUtil;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

public class LoginFragment extends BaseFragment {

    private EditText accountInput;
    private EditText passwordInput;

    private Button loginButton;
    private TextView browsingLink;
    private TextView forgetPasswordLink;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing a null parent means the root view's layout parameters from the XML are not
        // applied against the container.
        return inflater.inflate(R.layout.fragment_login, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LoginFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginFragment");
    }

    /**
     * Nothing is fetched up front; network work starts only from the login tap.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void bindViews(View view) {
        accountInput = (EditText) view.findViewById(R.id.loginAccount);
        passwordInput = (EditText) view.findViewById(R.id.loginPassword);

        loginButton = (Button) view.findViewById(R.id.loginBtn);
        browsingLink = (TextView) view.findViewById(R.id.loginBrowsing);
        forgetPasswordLink = (TextView) view.findViewById(R.id.forgetPassword);

        // These three views are the only ones whose ids onViewClicked handles.
        setClickListeners(loginButton, browsingLink, forgetPasswordLink);
    }

    @Override
    public void onViewClicked(View view) {
        // The cast assumes this fragment is hosted by LoginActivity; the reference is used only by
        // the forgot-password branch.
        final LoginActivity activity = (LoginActivity) getActivity();
        switch (view.getId()) {
            case R.id.loginBtn:
                String account = accountInput.getText().toString();
                // Validation stops at the first empty field with its own toast. Unlike
                // registration, no format check is made on the account.
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.show(getActivity(), "请输入账户", Toast.LENGTH_SHORT);
                    return;
                }

                String password = passwordInput.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.show(getActivity(), "请输入密码", Toast.LENGTH_SHORT);
                    return;
                }

                login(account, password);
                break;

            case R.id.loginBrowsing:
                // Browsing without logging in just closes the current activity and leaves the
                // logged-in state unchanged.
                AppExitHelper.finishCurrentActivity();
                break;

            case R.id.forgetPassword:
                activity.openActivity(activity, ForgetPasswordActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * Puts the password in the POST body exactly as typed. The send is asynchronous, so this
     * returns before any reply arrives.
     */
    public void login(String account, String password) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("mobile", account);
        params.addBodyParameter("password", password);

        HttpHelper.getInstance().send(HttpRequest.HttpMethod.POST,
                AppConfig.LOGIN_URL, params, new LoginCallback(this));
    }
}
