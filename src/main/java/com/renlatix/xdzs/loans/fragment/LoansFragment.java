/*
 * Loans home page: a three-image banner that advances on a timer, plus a grid of three shortcuts.
 * loadData builds the banner fragments and a pager adapter on the child fragment manager, then
 * fills the grid. LoansHandler advances the pager and LoansPageChangeListener records manual
 * selections; both share currentPage. The timer runs from onResume to onStop and pauses while the
 * fragment is hidden.
 */
package com.renlatix.xdzs.loans.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.framework.base.BaseFragment;
import com.renlatix.xdzs.loans.adapter.LoansGridAdapter;
import com.renlatix.xdzs.loans.bean.LoansGridViewEntry;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LoansFragment extends BaseFragment {

	/**
	 * 当前页
	 */
	int currentPage;

	/**
	 * Assigned in bindViews and used by loadData and LoansHandler, so bindViews must run before
	 * either.
	 */
	ViewPager viewPager;

	TextView titleView;

	/**
	 * Null until loadData runs; LoansHandler reads its size to wrap around, so message 0 must not
	 * be handled before loadData has filled it.
	 */
	List<BannerFragment> bannerFragments;

	/**
	 * Message 0 advances the banner every 2 s. It is removed when the fragment is hidden and in
	 * onStop().
	 */
	Handler handler = new LoansHandler(this);

	private GridView gridView;
	
	private View rootView;

	/**
	 * Shared with LoansGridAddListener, which appends entries through it.
	 */
	LoansGridAdapter gridAdapter;

	/**
	 * 当前Fragment是否可见
	 */
	boolean visible = false;

	public Handler getHandler() {
		return handler;
	}

	public LoansFragment() {

	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_loans, null);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Restarts the banner only when shown and after onResume() has set visible. Otherwise the pending
		// advance is removed.
		if (!hidden && visible) {
			handler.sendEmptyMessage(0);
		} else {
			handler.removeMessages(0);
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onResume() {
		// Starts the banner and sets visible, so later onHiddenChanged(false) calls may restart it.
		handler.sendEmptyMessage(0);
		visible = true;
		super.onResume();
		MobclickAgent.onPageStart("LoansFragment");
		
		
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("LoansFragment");

	}

	@Override
	public void onStop() {
		// Stops the banner and clears visible, so onHiddenChanged(false) will not restart it until onResume() runs
		// again.
		handler.removeMessages(0);
		visible = false;
		super.onStop();
	}

	@Override
	public void loadData() {
		BannerFragment f1 = new BannerFragment(R.drawable.ban1, false);
		BannerFragment f2 = new BannerFragment(R.drawable.ban2, false);
		BannerFragment f3 = new BannerFragment(R.drawable.ban3, false);
		bannerFragments = new ArrayList<BannerFragment>();
		bannerFragments.add(f1);
		bannerFragments.add(f2);
		bannerFragments.add(f3);
		// The child fragment manager nests the banner fragments inside this fragment rather than
		// in the activity.
		BannerPagerAdapter adapter = new BannerPagerAdapter(getChildFragmentManager(),
				bannerFragments);
		viewPager.setAdapter(adapter);
		// Manual swipes update currentPage through this listener, so the timer continues from the
		// page shown.
		viewPager.setOnPageChangeListener(new LoansPageChangeListener(this));

		this.initGrid();
	}

	/**
	 * Cells 0, 1 and 2 are share, my loans and overdue query. LoansGridItemClickListener switches
	 * on these positions, so reordering dataList changes which screen each cell opens.
	 */
	private void initGrid() {
		LoansGridViewEntry item1 = new LoansGridViewEntry(R.drawable.share, "我要分享");
		LoansGridViewEntry item2 = new LoansGridViewEntry(R.drawable.myloaninfo, "我的贷款");
		LoansGridViewEntry item3 = new LoansGridViewEntry(R.drawable.overduequery, "逾期查询");
		List<LoansGridViewEntry> dataList = new ArrayList<LoansGridViewEntry>();
		dataList.add(item1);
		dataList.add(item2);
		dataList.add(item3);
		gridAdapter = new LoansGridAdapter(dataList, this.getActivity(),
				new LoansGridAddListener(this));
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new LoansGridItemClickListener(this));
	}

	@Override
	public void onViewClicked(View view) {
	}

	@Override
	public void bindViews(View view) {
		rootView=view;
		viewPager = (ViewPager) view.findViewById(R.id.loans_viewpager);
		gridView = (GridView) view.findViewById(R.id.loans_gridview);
	}

	/**
	 * getItem returns the list entry at each index, and getCount makes the page count equal to the
	 * list size.
	 */
	class BannerPagerAdapter extends FragmentPagerAdapter {
		private List<BannerFragment> banners;

		public BannerPagerAdapter(FragmentManager fm,
				List<BannerFragment> banners) {

			super(fm);
			this.banners = banners;
		}

		@Override
		public Fragment getItem(int position) {
			return banners.get(position);
		}

		@Override
		public int getCount() {
			return banners.size();
		}
	}
}
