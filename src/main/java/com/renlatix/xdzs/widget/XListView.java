/*
 * A ListView with a header that grows as the list is pulled down at the top, and a footer hint
 * that arms as the list is pulled up at the bottom. onTouchEvent tracks finger travel and calls
 * onRefresh or onLoadMore on release. The refreshing and loading flags block repeat calls until
 * the owner calls stopRefresh or stopLoadMore. A listener must be set before any pull completes,
 * since it is called without a null check.
 */
package com.renlatix.xdzs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.renlatix.xdzs.R;

/**
 * 下拉刷新、上拉加载更多的列表。头部占第0行，故条目下标为position-1
 */
public class XListView extends ListView {

	private TextView headerHint;
	private TextView footerHint;
	private XListViewListener listener;
	// 拉过此距离松手即刷新或加载
	private int pullDistance;
	private float lastY = -1;
	private float pulledUp;
	private boolean pullLoadEnable;
	private boolean footerReady;
	private boolean refreshing;
	private boolean loading;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// 60dp converted to pixels, so at density 2 this is 120px.
		pullDistance = (int) (60 * getResources().getDisplayMetrics().density);
		// 头部与底部不可选，点击不会传给onItemClick
		View header = LayoutInflater.from(context).inflate(R.layout.xlistview_header, this, false);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint);
		addHeaderView(header, null, false);
		View footer = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, this, false);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint);
		footerHint.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footer, null, false);
		// Load-more starts off, with the footer hidden, until setPullLoadEnable is called with a
		// non-zero value.
		setPullLoadEnable(0);
	}

	/** 非0时开启上拉加载 */
	public void setPullLoadEnable(int enable) {
		pullLoadEnable = enable != 0;
		footerHint.setVisibility(pullLoadEnable ? View.VISIBLE : View.GONE);
	}

	/** 底部是否处于松开即加载的状态 */
	public void setFooterReady(boolean ready) {
		footerReady = ready;
		footerHint.setText(ready ? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public void stopRefresh() {
		refreshing = false;
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loading = false;
		setFooterReady(false);
	}

	private void startLoadMore() {
		// Guards both entry points, the footer click and the release after a pull, so a second
		// request is ignored while one is running.
		if (!pullLoadEnable || loading) {
			return;
		}
		loading = true;
		footerReady = false;
		footerHint.setText(R.string.xlistview_loading);
		listener.onLoadMore();
	}

	private int getHeaderHeight() {
		return headerHint.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = headerHint.getLayoutParams();
		// Negative heights are clamped to 0, but the hint text below compares the unclamped value.
		lp.height = Math.max(height, 0);
		headerHint.setLayoutParams(lp);
		// While refreshing, the hint keeps its loading text.
		if (!refreshing) {
			headerHint.setText(height > pullDistance ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// -1 marks that no position is recorded, for example when a MOVE arrives without a
			// DOWN. In that case the first move counts as zero distance.
			if (lastY == -1) {
				lastY = ev.getRawY();
			}
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// At the top, pulling down or moving while the header is still open resizes it by half
			// the finger travel. A 40px drag grows the header by 20px.
			if (!refreshing && getFirstVisiblePosition() == 0 && (deltaY > 0 || getHeaderHeight() > 0)) {
				// 下拉头部
				setHeaderHeight(getHeaderHeight() + (int) (deltaY / 2));
			} else if (pullLoadEnable && !loading && getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
				// 上拉底部
				pulledUp -= deltaY;
				// Upward moves give negative deltas, so subtracting them totals the upward travel.
				// With a 120px threshold, three 50px moves reach 150 and arm the footer.
				setFooterReady(pulledUp > pullDistance);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Reset so the next gesture starts its own travel totals.
			lastY = -1;
			pulledUp = 0;
			if (!refreshing && getHeaderHeight() > 0) {
				// Released past the threshold, the header stays open at exactly pullDistance until
				// stopRefresh collapses it. Otherwise it closes at once.
				if (getHeaderHeight() > pullDistance) {
					// Set before setHeaderHeight below, so that call leaves the loading text in
					// place.
					refreshing = true;
					headerHint.setText(R.string.xlistview_loading);
					setHeaderHeight(pullDistance);
					listener.onRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			if (footerReady) {
				startLoadMore();
			}
			break;
		}
		// The event is always passed on, so normal scrolling and clicks keep working.
		return super.onTouchEvent(ev);
	}

	/**
	 * 刷新与加载更多的回调
	 */
	public interface XListViewListener {

		void onRefresh();

		void onLoadMore();
	}
}
