/*
 * Collects a contact's name, phone and relation to the user and posts them for the signed-in user.
 * The relation comes from a single-choice dialog built from R.array.relations. The same array is
 * passed to ConectsOptionListener, so a chosen index can be mapped back to its label. Submitting
 * runs the checks in widgetClick and then submitContact, whose reply goes to ConectsInfoCallback.
 */
package com.renlatix.xdzs.account.activity;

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
import com.renlatix.xdzs.utils.ChoiceDialogs;
import com.renlatix.xdzs.utils.HttpHelper;
import com.renlatix.xdzs.utils.ToastUtil;
import com.renlatix.xdzs.utils.ValidateUtil;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

public class ConectsInfo extends BaseActivity{
	
	private Button backButton;
	private Button saveButton;
	
	private EditText nameEdit;
	private EditText phoneEdit;
	TextView relationsText;
	private ImageView relationsMoreImg;
	
	/**
	 * While null or empty, submission is blocked with a prompt to choose a relation.
	 */
	String relation;
	private String contactName;
	private String phone;
	
	@Override
	public void initContentView() {
		setContentView(R.layout.activity_conectsinfo);
		setCustomTitleBar(true);
	}

	@Override
	public void initData() {
		backButton.setText("联系人");
		saveButton.setText("提交");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ConectsInfo");
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ConectsInfo");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initViews() {
		backButton = (Button)findViewById(R.id.btn_back);
		saveButton = (Button)findViewById(R.id.btn_right);
		nameEdit = (EditText)findViewById(R.id.connectName);
		phoneEdit = (EditText)findViewById(R.id.connectTelphone);
		relationsText = (TextView)findViewById(R.id.relations_with_himself);
		relationsMoreImg = (ImageView)findViewById(R.id.relations_with_himself_more_img);
		
		setClickListeners(backButton,saveButton,relationsMoreImg);
	}

	@Override
	public void widgetClick(View v) {
		
		switch (v.getId()) {
		case R.id.btn_back:
			goBack();
			break;
		case R.id.btn_right:
			contactName = nameEdit.getText().toString();
			phone = phoneEdit.getText().toString();
			// Checks run in order: both fields filled, then a relation chosen, then phone format.
			// The first failure toasts and returns, so at most one message shows per tap.
			if(TextUtils.isEmpty(contactName) || TextUtils.isEmpty(phone))
			{
				ToastUtil.show(this, "不能为空", Toast.LENGTH_SHORT);
				return;
			}
			if(TextUtils.isEmpty(relation))
			{
				ToastUtil.show(this, "请选择与联系人的关系", Toast.LENGTH_SHORT);
				return;
			}
			if(!ValidateUtil.isMobileNumber(phone))
			{
				ToastUtil.show(this, "手机电话号码不合法", Toast.LENGTH_SHORT);
				return;
			}
			// The user id is turned into text by appending an empty string, because every request
			// field here is a string.
			submitContact(XDZSApp.getInstance().getUserInfo().getUserId()+"",contactName,relation,phone);
			break;
		case R.id.relations_with_himself_more_img:
			final String[] s = getResources().getStringArray(R.array.relations);
			ChoiceDialogs.createChoiceDialog(this,"与本人关系",s,new ConectsOptionListener(this,s)).show();
			break;
		}

	}
	
	/**
	 * Sends the four values as POST body fields named userId, contactName, relation and phone,
	 * handing the reply to a ConectsInfoCallback built around this activity.
	 */
	public void submitContact(String userId, String contactName, String relation, String phone){
		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("contactName", contactName);
		params.addBodyParameter("relation", relation);
		params.addBodyParameter("phone", phone);
		HttpHelper.getInstance().send(HttpRequest.HttpMethod.POST, AppConfig.ADD_CONTACT_URL, params, new ConectsInfoCallback(this));
	}
}
