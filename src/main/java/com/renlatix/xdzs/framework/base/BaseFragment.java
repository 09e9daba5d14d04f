/*
 * Fragment counterpart of BaseActivity. onCreateView builds the view through createView, then
 * binds controls and loads data on that same view before returning it. Clicks on views passed to
 * setClickListeners are routed to onViewClicked.
 */
package com.renlatix.xdzs.framework.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类：建界面、绑定控件、加载数据、点击事件
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = createView(inflater, container, savedInstanceState);
		// Binding has to follow creation, because bindViews is handed the view that createView
		// just returned.
		bindViews(view);
		loadData();
		return view;
	}

	public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	public abstract void bindViews(View view);

	public abstract void loadData();

	public abstract void onViewClicked(View view);

	@Override
	public void onClick(View v) {
		onViewClicked(v);
	}

	/**
	 * 给控件设置点击监听
	 */
	public void setClickListeners(View... views) {
		for (View view : views) {
			view.setOnClickListener(this);
		}
	}
}
