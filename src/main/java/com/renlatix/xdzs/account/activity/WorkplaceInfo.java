/*
 * Collects a user's work details and posts them to the fill-info endpoint. The spinner listener
 * keeps companyNature current. The address icon opens AddSelectActivity, and its result fills the
 * unit address field. The submit button gathers non-empty fields into a map, and submitInfo sends
 * that map as a POST handled by WorkplaceSubmitCallback.
 */
package com.renlatix.xdzs.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 工作信息填写页面
 * 
 */
public class WorkplaceInfo extends BaseActivity {

	/**
	 * Request code passed to startActivityForResult and matched again in onActivityResult.
	 */
	public static final int REQUEST_ADDRESS = 0;
	
	private Button backButton;
	private Button rightButton;
	private ImageView unitAddressMoreImage;
	
	private EditText companyNameEdit;
	private Spinner companyNatureSpinner;
	private EditText fixedPhoneEdit;
	private EditText educationEdit;
	private EditText positionEdit;
	private EditText unitAddressEdit;
	private EditText streetAddressEdit;
	/**
	 * Package-visible so WorkplaceSpinnerListener can set companyNature; the others are refilled
	 * from the edit texts on each submit.
	 */
	String company,companyNature,companyPhone,education,companyPosition,companyAddress,companyStreet;

	/**
	 * Rebuilt on every submit press, so keys from an earlier press never carry over.
	 */
	private HashMap<String, String> submitParams = null;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_workplaceinfo);
		setCustomTitleBar(true);
	}

	@Override
	public void initData() {
		// Needs initViews to have run first, since both buttons are null before it.
		backButton.setText("工作信息");
		rightButton.setText("提交");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page start and end are paired across onResume and onPause so the analytics agent times
		// this screen.
		MobclickAgent.onPageStart("WorkplaceInfo");
		MobclickAgent.onResume(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("WorkplaceInfo");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initViews() {
		// These names go to the spinner listener, which maps a selected position to its entry, so
		// they must line up with the spinner's items.
		String[] items = getResources().getStringArray(R.array.companyNature);
		backButton = (Button) findViewById(R.id.btn_back);
		rightButton = (Button) findViewById(R.id.btn_right);
		unitAddressMoreImage = (ImageView) findViewById(R.id.unitAddress_more_img);
		
		companyNameEdit = (EditText)findViewById(R.id.companyName);
		companyNatureSpinner = (Spinner)findViewById(R.id.companyNature);
		fixedPhoneEdit = (EditText)findViewById(R.id.fixedTelphone);
		educationEdit = (EditText)findViewById(R.id.educationBackground);
		positionEdit = (EditText)findViewById(R.id.jobPosition);
		unitAddressEdit = (EditText)findViewById(R.id.unitAddress);
		streetAddressEdit = (EditText)findViewById(R.id.streetAddress);
		companyNatureSpinner.setOnItemSelectedListener(new WorkplaceSpinnerListener(this,items));
		
		setClickListeners(backButton, rightButton, unitAddressMoreImage);
	}

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.unitAddress_more_img:
			Intent intent = new Intent(WorkplaceInfo.this, AddSelectActivity.class);
			startActivityForResult(intent, REQUEST_ADDRESS);
			break;

		case R.id.btn_back:
			goBack();
			break;
		case R.id.btn_right:
			submitParams = new HashMap<String, String>();
			
			company = companyNameEdit.getText().toString();
			companyPhone = fixedPhoneEdit.getText().toString();
			education = educationEdit.getText().toString();
			companyPosition = positionEdit.getText().toString();
			companyAddress = unitAddressEdit.getText().toString();
			companyStreet = streetAddressEdit.getText().toString();
			// Submits if at least one text field is non-empty; companyNature alone does not count.
			// Empty fields are left out of the map. Example: typing only a company name and phone
			// sends userId, company, companyPhone and, if one is set, companyNature.
			if(!TextUtils.isEmpty(company)||!TextUtils.isEmpty(companyPhone)||!TextUtils.isEmpty(education)||!TextUtils.isEmpty(companyPosition)
					||!TextUtils.isEmpty(companyAddress)||!TextUtils.isEmpty(companyStreet)){
				if(!TextUtils.isEmpty(company))submitParams.put("company", company);
				if(!TextUtils.isEmpty(companyNature))submitParams.put("companyNature", companyNature);
				if(!TextUtils.isEmpty(companyPhone))submitParams.put("companyPhone", companyPhone);
				if(!TextUtils.isEmpty(education))submitParams.put("education", education);
				if(!TextUtils.isEmpty(companyPosition))submitParams.put("companyPosition", companyPosition);
				if(!TextUtils.isEmpty(companyAddress))submitParams.put("companyAddress", companyAddress);
				// The street value goes out under the key companyStreat.
				if(!TextUtils.isEmpty(companyStreet))submitParams.put("companyStreat", companyStreet);
				submitInfo(XDZSApp.getInstance().getUserInfo().getUserId()+"", submitParams);
			}else{
				ToastUtil.show(this, "请输入信息", Toast.LENGTH_SHORT);
			}
			break;
		}
	}

	// 获取地址选择页面返回的数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a result from AddSelectActivity with its RESULT_CODE is used; other codes leave the
		// address field unchanged.
		if (requestCode == REQUEST_ADDRESS && resultCode == AddSelectActivity.RESULT_CODE) {
			if (data != null) {
				Bundle extras = data.getExtras();
				// A null back extra keeps the existing address text.
				String back = extras.getString("back");
				if (back != null) {
					unitAddressEdit.setText(back);
				}
			}
		}
	}

    public void submitInfo(String userId, HashMap<String, String> submitParams){
    	RequestParams params = new RequestParams();
    	params.addBodyParameter("userId", userId);
		// Keys are copied to a list so they can be read by index. userId is added first, and the
		// map's entries follow in its iteration order.
		List<String> keys = new ArrayList<String>(submitParams.keySet());
		int size = submitParams.size();
		int i = 0;
		while (i < size) {
			String key = keys.get(i);
			params.addBodyParameter(key, submitParams.get(key));
			i++;
		}
    	HttpHelper.getInstance().send(HttpRequest.HttpMethod.POST,AppConfig.FILL_INFO_URL,params,new WorkplaceSubmitCallback(this));
    }
}
