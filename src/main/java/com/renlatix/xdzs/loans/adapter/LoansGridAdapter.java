/*
 * Feeds a grid with one cell per entry plus a trailing "+" cell. getCount and getItem account for
 * that extra slot. getView fills entry cells from the list and wires the last cell's click
 * straight to AddListener. addEntry appends to the same list the caller passed in and asks the
 * grid to redraw, so the "+" cell moves one slot further each time.
 */
package com.renlatix.xdzs.loans.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.loans.bean.LoansGridViewEntry;

import java.util.List;

/**
 * 首页九宫格：各入口之后是一个"+"格，点击时交给AddListener
 */
public class LoansGridAdapter extends BaseAdapter {

	private List<LoansGridViewEntry> entries;
	private LayoutInflater inflater;
	private AddListener addListener;

	public LoansGridAdapter(List<LoansGridViewEntry> entries, Context context, AddListener addListener) {
		this.entries = entries;
		this.inflater = LayoutInflater.from(context);
		this.addListener = addListener;
	}

	@Override
	public int getCount() {
		// One extra slot is added for the "+" cell, so an empty list still shows a grid holding
		// only "+".
		return entries.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// The "+" slot has no entry behind it, so null is returned there.
		return position < entries.size() ? entries.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 不复用convertView："+"格自带点击监听，不能给入口格用
		View view = inflater.inflate(R.layout.loans_grid_item, null);
		ImageView image = (ImageView) view.findViewById(R.id.loans_grid_item_img);
		TextView title = (TextView) view.findViewById(R.id.loans_grid_item_title);
		// Positions 0 to size-1 are entries, and position size is the "+" cell.
		if (position < entries.size()) {
			image.setImageResource(entries.get(position).getBitmap());
			title.setText(entries.get(position).getTitle());
		} else {
			// "+"格自己处理点击，不经过GridView的OnItemClickListener
			image.setImageResource(R.drawable.loans_grid_add);
			title.setText("+");
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					addListener.onAddClicked();
				}
			});
		}
		return view;
	}

	/**
	 * Mutates the list given to the constructor, so the caller sees the new entry too.
	 * notifyDataSetChanged makes the grid re-query getCount and getView.
	 */
	public void addEntry(int bitmap, String title) {
		entries.add(new LoansGridViewEntry(bitmap, title));
		notifyDataSetChanged();
	}

	public interface AddListener {
		void onAddClicked();
	}

}
