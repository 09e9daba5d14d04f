/*
 * Lets a user reset a password by phone number. The code button posts the number to the code
 * endpoint and starts a countdown. The commit button posts number, new password and code to the
 * reset endpoint. widgetClick checks all input before any request is made. GetCodeCallback and
 * ResetPasswordCallback handle the replies and read this activity's package-private view fields.
 * The countdown field is state shared with CountdownHandler.
 */
package com.renlatix.xdzs.login.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.config.AppConfig;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.renlatix.xdzs.utils.HttpHelper;
import com.renlatix.xdzs.utils.ToastUtil;
import com.renlatix.xdzs.utils.ValidateUtil;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

/** 
 * description：(密码重置)
 */
public class ForgetPasswordActivity extends BaseActivity {

    EditText phoneEditText;
    EditText codeEditText;
    TextView getCodeButton;
    EditText newPwdEditText;
    private Button commitButton;
    /**
     * Seconds left on the code button. The first tick runs at once, so 60 becomes 59 and the label
     * reads 59后重新发送. After 59 more one-second ticks it reaches 0 and the button is usable again.
     */
    int countdown = 60;

    /**
     * Built in a field initializer, so it uses the Looper of the thread constructing the activity;
     * only message what 0 is used, which is what onDestroy removes.
     */
    Handler handler = new CountdownHandler(this);

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_forgetpassword);

        setTitle("忘记密码");
    }

    @Override
    public void initData() {

    }
    @Override
    protected void onResume(){
        super.onResume();
        // Umeng page and session statistics
        MobclickAgent.onPageStart( "ForgetPasswordActivity");
        MobclickAgent.onResume( this);
    }
    @Override
    protected void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd( "ForgetPasswordActivity");
        MobclickAgent.onPause( this);
    }
    /**
     * Each tick reschedules itself. Without clearing pending messages, the chain would keep
     * updating getCodeButton for the rest of the minute after the screen is gone.
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // 页面销毁时停止倒计时
        handler.removeMessages(0);
    }
    @Override
    public void initViews() {
        phoneEditText = (EditText) findViewById(R.id.forgetpwd_phoneNum);
        codeEditText = (EditText) findViewById(R.id.forgetpwd_identifying_code);
        getCodeButton = (TextView) findViewById(R.id.forgetpwd_get_identifying_code);
        newPwdEditText = (EditText) findViewById(R.id.forgetpwd_new_pwd);
        commitButton = (Button) findViewById(R.id.forgetpwd_commit);

        setClickListeners(getCodeButton, commitButton);
    }

    @Override
    public void widgetClick(View v) {
        String phoneNum;
        switch (v.getId()) {
        case R.id.forgetpwd_get_identifying_code:
            // The phone is checked for emptiness and then format. A failure shows one toast and
            // breaks out before the countdown or request starts.
            phoneNum = phoneEditText.getText().toString();
            if(TextUtils.isEmpty(phoneNum)){
                ToastUtil.show(this, "请输入电话号码", Toast.LENGTH_SHORT);
                break;
            }
            if(!ValidateUtil.isMobileNumber(phoneNum)){
            	ToastUtil.show(this, "电话号码不合法", Toast.LENGTH_SHORT);
                break;
            }
            // Sent without delay, so the first decrement happens on the next looper pass rather
            // than a second later.
            handler.sendEmptyMessage(0);
            // Re-enabled only by the handler at zero, which keeps a second tap from starting a
            // second chain of tick messages.
            getCodeButton.setEnabled(false);
            
            // The countdown runs whatever the request's outcome; GetCodeCallback only shows a
            // toast and does not touch the button.
            requestAuthCode(phoneNum);
            break;
        case R.id.forgetpwd_commit:
            // Checks run in order: phone, code, new password, then password format. They stop at
            // the first failure with a single toast.
            phoneNum = phoneEditText.getText().toString();
            if(TextUtils.isEmpty(phoneNum)){
                ToastUtil.show(this, "请输入电话号码", Toast.LENGTH_SHORT);
                break;
            }
            String code = codeEditText.getText().toString();
            if(TextUtils.isEmpty(code)){
                ToastUtil.show(this, "请输入验证码", Toast.LENGTH_SHORT);
                break;
            }
            String newPasswordStr = newPwdEditText.getText().toString();
            if(TextUtils.isEmpty(newPasswordStr)){
                ToastUtil.show(this, "请输入新密码", Toast.LENGTH_SHORT);
                break;
            }
            if(!ValidateUtil.isPassword(newPasswordStr)){
                ToastUtil.show(this, "密码不合法", Toast.LENGTH_SHORT);
                break;
            }
            resetPassword(phoneNum, newPasswordStr, code);
            break;
        default:
            break;
        }
    }//end method widgetClick

    /** 
     * methodsname：resetPassword 
     * description：(重置密码)
     * @param phone  电话号码
     * @param password 新密码
     * @param authCode 验证码
     */
    public void resetPassword(String phone, String password, String authCode){
        // Sent as POST form fields named mobile, password and authnumber; ResetPasswordCallback
        // handles the reply against this activity.
        RequestParams params = new RequestParams();
        params.addBodyParameter("mobile", phone);
        params.addBodyParameter("password", password);
        params.addBodyParameter("authnumber", authCode);
        //重置密码
        HttpHelper.getInstance().send(HttpRequest.HttpMethod.POST, AppConfig.RESET_PASSWORD_URL,
            params, new ResetPasswordCallback(this));
    }//end method resetPassword
    
    /** 
     * methodsname：requestAuthCode 
     * description：(获取验证码)
     * @param phone 电话号码
     */
    public void requestAuthCode(String phone){
        // Only the mobile number is sent; GetCodeCallback shows the reply's result text.
        RequestParams params = new RequestParams();
        params.addBodyParameter("mobile", phone);
  		HttpHelper.getInstance().send(HttpRequest.HttpMethod.POST, AppConfig.GET_RESET_URL, params,
            new GetCodeCallback(this));
    }//end method requestAuthCode

}//end class
