/*
 * Hub for the personal information section. It opens identity verification for a result and opens
 * the workplace and contact screens directly. The identity hint is hidden when saved preferences
 * show that the same user already verified. It is also hidden when identity verification returns
 * result code 1 with a true "back" flag. The section title has one character colored red.
 */
package com.renlatix.xdzs.account.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.application.XDZSApp;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.renlatix.xdzs.utils.PrefsUtil;
import com.umeng.analytics.MobclickAgent;

public class PersonInfoActivity extends BaseActivity{
	
	private ImageView identityImg;
	private ImageView workAddressImg;
	private ImageView contactsImg;
	private ImageView moreImg;
	private TextView titleText;
	private TextView identityText;
	private static final int REQUEST_IDENTITY= 0;
	
	@Override
	public void initContentView() {
		setContentView(R.layout.activity_personalinfo);
		setTitle("个人信息");
	}

	@Override
	public void initData() {
		String previousUserId = PrefsUtil.getString(this, "userInfo", "userid", null);
		boolean authenticated = PrefsUtil.getBoolean(this, "userInfo", "idrz");
		// All three must hold: a saved user id exists, it equals the current user's id as text,
		// and the saved idrz flag is true. Otherwise the hint stays as the layout defines it.
		if(previousUserId != null && (XDZSApp.getInstance().getUserInfo().getUserId()+"").equals(previousUserId) && authenticated){
			identityText.setVisibility(View.INVISIBLE);
		}
		String string = titleText.getText().toString();
		SpannableStringBuilder style = new SpannableStringBuilder(string);
		// Only the character at index 1, the title's second character, turns red. The title must
		// have at least two characters or setSpan throws. SPAN_EXCLUSIVE_INCLUSIVE lets text
		// inserted right after that character take the color too.
		style.setSpan(new ForegroundColorSpan(Color.RED), 1, 2,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		titleText.setText(style);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PersonInfoActivity");
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PersonInfoActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initViews() {
		titleText = (TextView)findViewById(R.id.ll_tv);
		identityImg = (ImageView)findViewById(R.id.personalinfo_identity_authentication_img);
		workAddressImg = (ImageView)findViewById(R.id.personalinfo_workaddress_img);
		contactsImg = (ImageView)findViewById(R.id.personalinfo_contacts_img);
		moreImg = (ImageView)findViewById(R.id.personalinfo_more_img);
		identityText = (TextView)findViewById(R.id.personalinfo_identity_authentication_tv);
		
		setClickListeners(identityImg,workAddressImg,contactsImg,moreImg);
	}

	@Override
	public void widgetClick(View v) {
		switch(v.getId()){
		case R.id.personalinfo_identity_authentication_img:
			Intent intent = new Intent(this,IdentityAuthenticationActivity.class);
			startActivityForResult(intent, REQUEST_IDENTITY);
			break;
		case R.id.personalinfo_workaddress_img:
			openActivity(this,WorkplaceInfo.class);
			break;
		case R.id.personalinfo_contacts_img:
			openActivity(this,ConectsInfo.class);
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result code leaves the hint untouched; with code 1 the returned intent is
		// expected to carry extras, which are read here directly.
		if(requestCode == REQUEST_IDENTITY && resultCode ==1){
			boolean back = data.getExtras().getBoolean("back",false);
			if(back)
				identityText.setVisibility(View.INVISIBLE);
		}
	}

}
