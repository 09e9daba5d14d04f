/*
 * Gathers the user's real name, ID card number and an optional address, and posts them for the
 * signed-in user. The region part of the address comes from AddSelectActivity, which is started
 * for a result and written into addressText in onActivityResult. The detail part is typed into
 * addressEdit. On submit, widgetClick validates the input and fills a fresh map, and submitInfo
 * turns it into POST body fields whose reply goes to IdentityAuthCallback. The photo entry only
 * opens PhotoActivity and expects no result.
 */
package com.renlatix.xdzs.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.application.XDZSApp;
import com.renlatix.xdzs.config.AppConfig;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.renlatix.xdzs.utils.HttpHelper;
import com.renlatix.xdzs.utils.ToastUtil;
import com.renlatix.xdzs.utils.ValidateUtil;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IdentityAuthenticationActivity extends BaseActivity{

	private Button backButton;
	private Button saveButton;
	
	private EditText nameEdit;
	private EditText idNumEdit;
	private EditText addressEdit;
	private TextView addressText;
	private ImageView addressMoreImg;
	private ImageView photographImg;
	
	/**
	 * Rebuilt on every submit tap, so fields from an earlier attempt never carry over.
	 */
	private HashMap<String, String> params = null;
	
	private String name;
	private String idCard;
	private String address;
	
	public static final int REQUEST_ADDRESS = 0;

	public static final int REQUEST_CODE_PHOTO = 1;
	
	@Override
	public void initContentView() {
		setContentView(R.layout.layout_identity_authentication);
		setCustomTitleBar(true);
	}

	@Override
	public void initData() {
		backButton.setText("个人信息身份认证");
		saveButton.setText("提交");
	}

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("IdentityAuthenticationActivity");
		MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("IdentityAuthenticationActivity");
		MobclickAgent.onPause(this);
    }

	@Override
	public void initViews() {
		backButton = (Button)findViewById(R.id.btn_back);
		saveButton = (Button)findViewById(R.id.btn_right);
		addressText = (TextView)findViewById(R.id.currentAddress);
		nameEdit = (EditText)findViewById(R.id.identity_name);
		idNumEdit = (EditText)findViewById(R.id.identityNum);
		addressEdit = (EditText)findViewById(R.id.address_show);
		addressMoreImg = (ImageView)findViewById(R.id.currentAddress_more);
		photographImg = (ImageView)findViewById(R.id.photograph);
		
		setClickListeners(backButton,saveButton,addressMoreImg,photographImg);
	}

	@Override
	public void widgetClick(View v) {
		switch(v.getId()){
		case R.id.btn_back:
			goBack();
			break;
		case R.id.btn_right:
			// The name must be non-empty, then the ID number must be non-empty and pass
			// ValidateUtil.isIdCardNumber; each failure toasts and returns before any request is
			// sent.
			params = new HashMap<String, String>();
			
			name = nameEdit.getText().toString();
			if(TextUtils.isEmpty(name)){
				ToastUtil.show(this, "姓名不能为空", Toast.LENGTH_SHORT);
				return;
			}
			params.put("userName", name);
			
			idCard = idNumEdit.getText().toString();
			if(TextUtils.isEmpty(idCard)){
				ToastUtil.show(this, "身份证号不能为空", Toast.LENGTH_SHORT);
				return;
			}else if(!ValidateUtil.isIdCardNumber(idCard)){
				ToastUtil.show(this, "身份证号不合法", Toast.LENGTH_SHORT);
				return;
			}
			params.put("idCard", idCard);
			
			// Region and detail are joined directly, e.g. 广东省深圳市 and 科技园1号 give 广东省深圳市科技园1号; the
			// field is sent only when the joined text is non-empty.
			address = addressText.getText().toString() + addressEdit.getText().toString();
			if(!TextUtils.isEmpty(address)){
				params.put("address", address);
			}
			
			submitInfo(XDZSApp.getInstance().getUserInfo().getUserId()+"",params);
			break;
		case R.id.currentAddress_more:
			Intent intents = new Intent(this,AddSelectActivity.class);
			startActivityForResult(intents, REQUEST_ADDRESS);
			break;
		case R.id.photograph:
			openActivity(this,PhotoActivity.class);
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode==REQUEST_ADDRESS){
			// RESULT_CODE is 0, the same as Activity.RESULT_CANCELED, which the picker also yields
			// when closed without a result set. In that case data is null, so the null check
			// filters those closes out.
			if(resultCode==AddSelectActivity.RESULT_CODE && data != null){
				Bundle bundle = data.getExtras();
				String back = bundle.getString("back");
				// An empty string is what the picker's back button sends, so the shown region is
				// kept as it was.
				if(!back.equals("")){
					addressText.setText(back);
				}
			}
		}
	}
	
	public void submitInfo(String userId, HashMap<String, String> params){
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("userId", userId);
		// userId is always added first; the map's own fields follow in HashMap iteration order,
		// which is unspecified.
		List<String> strings = new ArrayList<String>(params.keySet());
		for (int i = 0;i < params.size(); i++) {
			String key = strings.get(i);
			requestParams.addBodyParameter(key, params.get(key));
		}
		HttpHelper.getInstance().send(HttpRequest.HttpMethod.POST, AppConfig.FILL_INFO_URL, requestParams, new IdentityAuthCallback(this));
	}
}
