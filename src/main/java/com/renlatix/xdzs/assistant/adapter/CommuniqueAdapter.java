/*
 * List adapter that shows the title of each CommuniqueItemEntry in the list it is given. It holds
 * that list itself rather than a copy, so callers that add to it and then call
 * notifyDataSetChanged see the new rows.
 */
package com.renlatix.xdzs.assistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.assistant.bean.CommuniqueItemEntry;

import java.util.List;

/** 
 * @ClassName: CommuniqueAdapter 
 * @Description: 官方公告适配器对象
 */

public class CommuniqueAdapter extends BaseAdapter {

	private List<CommuniqueItemEntry> items ;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Reassigned on every getView call, so only its use within a single call matters.
	 */
	private ViewHolder holder;
	
	public CommuniqueAdapter(List<CommuniqueItemEntry> items,Context context){
		this.items = items ;
		this.context = context ;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Item ids are positions, so an id changes when items shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A new row is inflated once and its views are cached in a ViewHolder stored as the row's
		// tag. A recycled row reads that tag instead of searching for its views again.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.activity_communique_list_item, null);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.communique_item_name); //标题
			holder.time = (TextView) convertView.findViewById(R.id.communique_item_time); //时间
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		CommuniqueItemEntry item = items.get(position);
		holder.title.setText(item.getTitle());
		
		return convertView;
	}
	
	class ViewHolder{
		TextView title ; 
		TextView time ; 
	}

}
