/*
 * Shows a two-page ViewPager, with the loan application page first and the login page second, plus
 * an underline indicator and two tab buttons. initViews binds the widgets and must run before
 * initData, which builds the adapter and attaches the pager to the indicator. Tab clicks move the
 * pager directly. Page changes seen by the indicator go to PageChangeListener, which is built with
 * this activity.
 */
package com.renlatix.xdzs.loans.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.renlatix.xdzs.framework.base.BaseFragment;
import com.renlatix.xdzs.loans.fragment.LoanApplicationFragment;
import com.renlatix.xdzs.loans.fragment.LoanLoginFragment;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.UnderlinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class LoanApplicationActivity extends BaseActivity {

	private ViewPager viewPager;
	private UnderlinePageIndicator pageIndicator;
	private Button loanTabButton;
	private Button loginTabButton;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_loan_application);
		setTitle("贷款申请");
	}

	@Override
	public void initData() {
		LoanApplicationFragment applicationFragment = new LoanApplicationFragment();
		LoanLoginFragment loginFragment = new LoanLoginFragment();
		List<BaseFragment> fragmentList = new ArrayList<BaseFragment>();
		fragmentList.add(applicationFragment);
		fragmentList.add(loginFragment);
		// List order fixes the page positions: index 0 is the application fragment and index 1 the
		// login fragment. These match the item numbers used in widgetClick and updateTabColors.
		viewPager.setAdapter(new LoanPagerAdapter(getSupportFragmentManager(), fragmentList));
		pageIndicator.setViewPager(viewPager);
		// The page listener is registered on the indicator, which setViewPager has already bound
		// to the pager.
		pageIndicator.setOnPageChangeListener(new PageChangeListener(this));
		// Disabling fades keeps the underline visible instead of letting it fade out while the
		// pager is idle.
		pageIndicator.setFades(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("LoanApplicationActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("LoanApplicationActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initViews() {
		pageIndicator = (UnderlinePageIndicator) findViewById(R.id.loan_application_viewoager_indicator);
		pageIndicator.setSelectedColor(getResources().getColor(R.color.red));
		viewPager = (ViewPager) findViewById(R.id.loan_application_viewpager);
		loanTabButton = (Button) findViewById(R.id.loan_application_btn);
		loginTabButton = (Button) findViewById(R.id.loan_application_login_btn);

		setClickListeners(loanTabButton, loginTabButton);
	}

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.loan_application_btn:
			viewPager.setCurrentItem(0);
			break;
		case R.id.loan_application_login_btn:
			viewPager.setCurrentItem(1);
			break;
		default:
			break;
		}
	}

	/**
	 * Serves fragments straight from the list it was given. The page count is therefore the list
	 * size, two here, and getItem returns the same fragment instances that initData created.
	 */
	public class LoanPagerAdapter extends FragmentPagerAdapter {

		private List<BaseFragment> fragments;

		public LoanPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

	}

	/**
	 * Colours the tab for the given page red and the other tab black. Positions other than 0 and 1
	 * leave both colours unchanged.
	 */
	public void updateTabColors(int position) {
		if (position == 0) {
			loanTabButton.setTextColor(getResources().getColor(R.color.red));
			loginTabButton.setTextColor(getResources().getColor(R.color.black));
		} else if (position == 1) {
			loginTabButton.setTextColor(getResources().getColor(R.color.red));
			loanTabButton.setTextColor(getResources().getColor(R.color.black));
		}
	}

}
