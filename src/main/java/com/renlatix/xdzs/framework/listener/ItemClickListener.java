/*
 * Callback for clicks on views inside a list row, given the row position and the clicked view.
 */
package com.renlatix.xdzs.framework.listener;

import android.view.View;

/**
 * 列表条目中控件的点击监听
 */
public interface ItemClickListener {

	void onItemClick(int position, View view);

	boolean onItemLongClick(int position, View view);
}
