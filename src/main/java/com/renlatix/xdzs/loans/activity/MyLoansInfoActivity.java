/*
 * Lists the user's loans fetched from the server. initData attaches the adapter and posts the user
 * id to the loan list address, and the response goes to MyLoansInfoCallback, which receives this
 * activity. The adapter reads straight from the loans list, so anything that changes that list
 * must call notifyDataSetChanged. The title bar's right button opens the add-loan screen, and
 * returning to this screen fetches the list again.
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
 * 我的贷款
 */
public class MyLoansInfoActivity extends BaseActivity {

	private ListView listView;
	/**
	 * Backing list that the adapter reads on every call. This class only clears it and never
	 * replaces the object.
	 */
	List<LoanInfo> loans = new ArrayList<LoanInfo>();
	List<LoanInfo> fetchedLoans;
	LoansAdapter adapter;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_myloansinfo);
		setTitle("我的贷款");
		setRightButton(true, "新增");
	}

	/** 标题栏右侧按钮：新增贷款 */
	@Override
	protected void onSave() {
		openActivity(this, AddLoanInfoActivity.class);
	}

	@Override
	public void initViews() {
		listView = (ListView) findViewById(R.id.myloansinfo_listview);
	}

	@Override
	public void initData() {
		// The adapter is attached before the first request goes out, so the list is already in
		// place when the response arrives.
		adapter = new LoansAdapter(new MyLoansInfoClickListener(this));
		listView.setAdapter(adapter);
		fetchLoans();
	}

	/** 从新增贷款等页面回来时重新获取，列表先清空，每笔贷款只显示一次 */
	@Override
	protected void onRestart() {
		super.onRestart();
		// The empty list is pushed to the view at once, so the old rows disappear while the new
		// request is running.
		loans.clear();
		adapter.notifyDataSetChanged();
		fetchLoans();
	}

	private void fetchLoans() {
		// POST carrying only the userId form field, which the loan list address needs.
		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", XDZSApp.getInstance().getUserInfo().getUserId() + "");
		HttpHelper.getInstance().send(HttpRequest.HttpMethod.POST, AppConfig.GET_LOAN_INFO_URL, params, new MyLoansInfoCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyLoansInfoActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyLoansInfoActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void widgetClick(View v) {
	}

	/**
	 * 贷款列表，计划和提醒按钮交给listener
	 */
	class LoansAdapter extends BaseAdapter {

		private ItemClickListener listener;

		LoansAdapter(ItemClickListener listener) {
			this.listener = listener;
		}

		@Override
		public int getCount() {
			return loans.size();
		}

		@Override
		public Object getItem(int position) {
			return loans.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are simply positions, not loan record ids.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Rows are recycled. A new row is inflated only when the list offers none, and every
			// text and listener below is rewritten on each bind.
			if (convertView == null) {
				convertView = LayoutInflater.from(MyLoansInfoActivity.this).inflate(R.layout.myloansinfo_list_item, null);
			}
			// The row is read from loans at bind time. A missing first repayment date shows an
			// empty value instead of calling DateUtil.formatDate.
			LoanInfo loan = loans.get(position);
			((TextView) convertView.findViewById(R.id.myloansinfo_item_platform)).setText("贷款平台：" + loan.getPlatform());
			((TextView) convertView.findViewById(R.id.myloansinfo_item_contractamount)).setText("合同金额：" + loan.getContractAmount());
			((TextView) convertView.findViewById(R.id.myloansinfo_item_monthrepay)).setText("每月还款：" + loan.getMonthRepayAmount());
			((TextView) convertView.findViewById(R.id.myloansinfo_item_firstrepaydate)).setText("首次还款日："
					+ (loan.getFirstRepayDate() == null ? "" : DateUtil.formatDate(loan.getFirstRepayDate())));

			// One listener serves both the plan and notify buttons and passes the row position
			// along. The receiver can tell the buttons apart by the view it is given.
			View.OnClickListener clickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onItemClick(position, v);
				}
			};
			convertView.findViewById(R.id.plan).setOnClickListener(clickListener);
			convertView.findViewById(R.id.notify).setOnClickListener(clickListener);
			return convertView;
		}
	}

}
