/*
 * Binds a list of LoanInfo rows to history-record list items. Each item's four TextViews are
 * cached in a ViewHolder stored as the view's tag, so recycled views skip the lookups. The adapter
 * reads the list it was given directly, so getCount and getView follow that list.
 */
package com.renlatix.xdzs.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.db.entity.LoanInfo;
import com.renlatix.xdzs.utils.DateUtil;

import java.util.List;

public class LoanInfoAdapter extends BaseAdapter{
	private Context context = null;
	private List<LoanInfo> loans = null;
	private LayoutInflater inflater = null;
	/**
	 * Scratch slot reused across getView calls; it only ever points at the holder of the row being
	 * bound.
	 */
	private ViewHolder holder = null;
	
	public LoanInfoAdapter(List<LoanInfo> loans, Context context){
		this.loans = loans;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return this.loans.size();
	}

	@Override
	public Object getItem(int position) {
		return this.loans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = inflater.inflate(R.layout.historyrecord_list_item, null);
			holder = new ViewHolder();
			holder.productText = ((TextView)convertView.findViewById(R.id.historyrecord_list_item_product));
			holder.deadlineText = ((TextView)convertView.findViewById(R.id.historyrecord_list_item_deadline));
			holder.fromDateText = ((TextView)convertView.findViewById(R.id.historyrecord_list_item_fromDate));
			holder.toDateText = ((TextView)convertView.findViewById(R.id.historyrecord_list_item_toDate));
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		LoanInfo loan = this.loans.get(position);
		
		// Go by the setters, not the view ids: the deadline view shows the period count and the
		// from-date view shows the contract amount.
		holder.productText.setText(loan.getProduct());
		holder.deadlineText.setText(loan.getPeriods() + "");
		holder.fromDateText.setText(loan.getContractAmount() + "");
		if(loan.getFirstRepayDate() != null){
			holder.toDateText.setText(DateUtil.formatDate(loan.getFirstRepayDate()));
		}else{
			// Clearing the text matters for recycled views, which would otherwise keep the
			// previous row's date.
			holder.toDateText.setText("");
		}
		
		return convertView;
	}
	
	class ViewHolder{
		TextView productText;
		TextView deadlineText;
		TextView fromDateText;
		TextView toDateText;
	}

}
