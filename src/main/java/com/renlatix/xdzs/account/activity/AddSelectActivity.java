/*
 * Lets the user pick a province, city and county, then hands the picked text back to the caller as
 * one string. Tapping the province arrow creates a RegionLoader with this screen's handler and
 * loads provinces. The city and county arrows reuse that loader. They are refused with a toast
 * until provinceName is non-empty, and for counties cityName as well. Save joins the three labels
 * into the "back" extra. The back button returns an empty "back", which
 * IdentityAuthenticationActivity treats as no selection.
 */
package com.renlatix.xdzs.account.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.account.db.City;
import com.renlatix.xdzs.account.db.Region;
import com.renlatix.xdzs.account.db.RegionLoader;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.renlatix.xdzs.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class AddSelectActivity extends BaseActivity {
	
	/**
	 * Replaced by a fresh loader on every province tap; city and county loads use whichever loader
	 * the last province tap made.
	 */
	private RegionLoader picker;
	
	private ImageView	provinceMoreImg;
	private ImageView	cityMoreImg;
	private ImageView	countiesMoreImg;
	
	private Button backButton;
	private Button saveButton;
	
	String provinceName;	 
	String cityName;
	String countiesName;
	
	/**
	 * Supplies the province id for the city load and the postcode for the county load.
	 */
	City selectedCity;
	
	ArrayList<Region> regions ;
	
	TextView provinceText;
	TextView cityText;
	TextView countiesText;
	
	/**
	 * Used for both save and back, so callers tell them apart by whether "back" is empty, not by
	 * this code; its value 0 equals Activity.RESULT_CANCELED.
	 */
	public static final int RESULT_CODE = 0;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_addselect);
		setCustomTitleBar(true);
	}
	
	@SuppressLint("HandlerLeak") 
	Handler handler = new AddSelectHandler(this);


	@Override
	public void initData() {
		backButton.setText("省市区选择");
		saveButton.setText("保存");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AddSelectActivity");
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AddSelectActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initViews() {
		backButton = (Button)findViewById(R.id.btn_back);
		saveButton = (Button)findViewById(R.id.btn_right);
		
		provinceText = (TextView)findViewById(R.id.province);
		provinceMoreImg = (ImageView) findViewById(R.id.province_more_img);
		cityText = (TextView)findViewById(R.id.city);
		cityMoreImg = (ImageView) findViewById(R.id.city_more_img);
		countiesText = (TextView)findViewById(R.id.counties);
		countiesMoreImg = (ImageView) findViewById(R.id.counties_more_img);
		
		setClickListeners(backButton,saveButton,provinceMoreImg,cityMoreImg,countiesMoreImg);
	}

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.province_more_img:
			picker = new RegionLoader(this, handler);
			picker.loadProvinces();
			break;
		case R.id.city_more_img:
			if(TextUtils.isEmpty(provinceName)){
				ToastUtil.show(this, "请先选择省", Toast.LENGTH_SHORT);
				break;
			}
			picker.loadCities(selectedCity.getProvinceId());
			break;
		case R.id.counties_more_img:
			if(TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName)){
				ToastUtil.show(this, "请先选择省市", Toast.LENGTH_SHORT);
				break;
			}
			picker.loadChildRegions(selectedCity.getPostcode());
			break;
		case R.id.btn_back:
			Intent mIntent = new Intent();
			mIntent.putExtra("back", "");
			setResult(RESULT_CODE, mIntent);
			finish();
			break;
		case R.id.btn_right:
			String province = provinceText.getText().toString();
			String city = cityText.getText().toString();
			String counties = countiesText.getText().toString();
			Intent mIntent1 = new Intent();
			// Labels are joined with no separator, e.g. 广东省 + 深圳市 + 南山区 gives 广东省深圳市南山区; an
			// unpicked level contributes whatever text its view currently shows.
			mIntent1.putExtra("back", province+city+counties);
			setResult(RESULT_CODE, mIntent1);
			finish();
			break;
		default:
			break;
		}
	}
}
