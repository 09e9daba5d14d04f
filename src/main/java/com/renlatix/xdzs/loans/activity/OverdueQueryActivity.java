/*
 * Shows a loan's product, bank and card in three header lines and lists its overdue instalments.
 * initData attaches the adapter and posts the user id to the overdue address, and the response
 * goes to OverdueQueryCallback, which receives this activity. Tapping a row passes its position to
 * OverdueQueryClickListener.
 */
package com.renlatix.xdzs.loans.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.application.XDZSApp;
import com.renlatix.xdzs.config.AppConfig;
import com.renlatix.xdzs.db.entity.LoanInfo;
import com.renlatix.xdzs.db.entity.OverdueInfo;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.renlatix.xdzs.framework.listener.ItemClickListener;
import com.renlatix.xdzs.utils.DateUtil;
import com.renlatix.xdzs.utils.HttpHelper;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 逾期查询：贷款的产品、银行、卡号及逾期各期
 */
public class OverdueQueryActivity extends BaseActivity {

	private TextView productText;
	private TextView bankText;
	private TextView cardText;
	private ListView listView;
	/**
	 * Backing list that the adapter reads at call time. Any change to it needs
	 * notifyDataSetChanged before it shows on screen.
	 */
	List<OverdueInfo> overdues = new ArrayList<OverdueInfo>();
	List<OverdueInfo> fetchedOverdues;
	LoanInfo selectedLoan;
	OverdueAdapter adapter;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_overduequery);
		setTitle("逾期查询");
	}

	@Override
	public void initViews() {
		productText = (TextView) findViewById(R.id.overduequery_product);
		bankText = (TextView) findViewById(R.id.overduequery_bank);
		cardText = (TextView) findViewById(R.id.overduequery_card);
		listView = (ListView) findViewById(R.id.overduequery_listview);
	}

	@Override
	public void initData() {
		// The adapter is set before the request is sent, so the list is ready when the callback
		// delivers data.
		adapter = new OverdueAdapter(new OverdueQueryClickListener(this));
		listView.setAdapter(adapter);

		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", XDZSApp.getInstance().getUserInfo().getUserId() + "");
		HttpHelper.getInstance().send(HttpRequest.HttpMethod.POST, AppConfig.GET_OVERDUE_URL, params, new OverdueQueryCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OverdueQueryActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OverdueQueryActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void widgetClick(View v) {
	}

	/**
	 * Puts each value after its label. A null argument becomes the text "null" through string
	 * concatenation.
	 */
	public void setInfo(String product, String bank, String card) {
		productText.setText("贷款产品：" + product);
		bankText.setText("还款银行：" + bank);
		cardText.setText("银行卡号：" + card);
	}

	/**
	 * 逾期列表，行点击交给listener
	 */
	class OverdueAdapter extends BaseAdapter {

		private ItemClickListener listener;

		OverdueAdapter(ItemClickListener listener) {
			this.listener = listener;
		}

		@Override
		public int getCount() {
			return overdues.size();
		}

		@Override
		public Object getItem(int position) {
			return overdues.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are list positions, not overdue record ids.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A recycled row is reused whenever one is offered, and every field below is
			// rewritten, so nothing stale from an earlier position stays.
			if (convertView == null) {
				convertView = LayoutInflater.from(OverdueQueryActivity.this).inflate(R.layout.overduequery_list_item, null);
			}
			// Example: period 3 and 5 days read "第3期" and "逾期5天". A null repayment date leaves the
			// date value blank instead of being formatted.
			OverdueInfo overdue = overdues.get(position);
			((TextView) convertView.findViewById(R.id.overduequery_item_period)).setText("第" + overdue.getOverduePeriod() + "期");
			((TextView) convertView.findViewById(R.id.overduequery_item_amount)).setText("还款金额：" + overdue.getRepaymentAmount());
			((TextView) convertView.findViewById(R.id.overduequery_item_days)).setText("逾期" + overdue.getOverdueDays() + "天");
			((TextView) convertView.findViewById(R.id.overduequery_item_date)).setText("还款日期："
					+ (overdue.getRepaymentDate() == null ? "" : DateUtil.formatDate(overdue.getRepaymentDate())));

			// Each bind sets a new listener that replaces the recycled row's old one, so a tap
			// always reports the row's current position.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onItemClick(position, v);
				}
			});
			return convertView;
		}
	}

}
