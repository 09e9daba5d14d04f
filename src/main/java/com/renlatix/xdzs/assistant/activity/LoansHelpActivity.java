/*
 * Help screen that shows fixed question-and-answer cards as an accordion: tapping a question opens
 * its answer and closes the others. The expanded array holds one flag per card, with the same
 * index as cards, and CardAdapter reads it when building each row. FlexLinearLayout is the row
 * view; it inflates the question-and-answer layout once and refills it for whichever card the row
 * shows, so recycled rows stay correct.
 */
package com.renlatix.xdzs.assistant.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.assistant.bean.Card;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/** 
 * @ClassName: LoansHelpActivity 
 * @Description: 信贷帮助
 */

public class LoansHelpActivity extends BaseActivity implements AdapterView.OnItemClickListener{

	/**帮助文档的列表的集合*/
	private List<Card> cards ;
	/**
	 * One open flag per card, using the same index as cards. It is sized in initData after the
	 * cards are added.
	 */
	private boolean[] expanded;
	private ListView listView ;
	private CardAdapter adapter ;
	
	@Override
	public void initContentView() {
		setContentView(R.layout.activity_loashelp);
		setTitle("信贷帮助");
	}
	
	@Override
	public void initData() {
		//静态数据
		cards = new ArrayList<Card>();
		Card card1 = new Card("1.借款是否需要抵押或担保？", "答：我司提供的各产品均免抵押免担保。");
		Card card2 = new Card("2.借款业务未成功办理是否收费？", "答：办理业务前期或未成功办理均不收取任何费用。");
		Card card3 = new Card("3.请问放款需要多长时间？","答：您提供完整的基本资料，我司审核通过1—3个工作日放款。");
		cards.add(card1);
		cards.add(card2);
		cards.add(card3);
		
		expanded = new boolean[cards.size()];
		
		adapter = new CardAdapter();
		// listView is assigned in initViews, so this step depends on initViews having run first.
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		MobclickAgent.onPageStart("LoansHelpActivity");
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		MobclickAgent.onPageEnd("LoansHelpActivity");
		MobclickAgent.onPause(this);
	}
	
	/***
	 * 对条目的点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Example: with flags [true,false,false], tapping row 0 clears rows 1 and 2 and flips row
		// 0 to false, so everything is closed. Tapping row 1 instead gives [false,true,false].
		for (int i = 0; i < expanded.length; i++) {
			 if(i != position){
				 expanded[i] = false ;
			 }
		}
	  	expanded[position] = !expanded[position];
	  	// Rebuilds the visible rows so each one reads its new flag.
	  	adapter.notifyDataSetChanged();
	}
	
	@Override
	public void initViews() {
		listView = (ListView) findViewById(R.id.loanshelp_listview);
	}
	
	@Override
	public void widgetClick(View v) {
		
	}
	
	

	/** 
	 * @ClassName: FlexLinearLayout 
	 * @Description: 自定义灵活的线性布局
	 */
	public class FlexLinearLayout extends LinearLayout{

		private LinearLayout container;
		private TextView askText ; //问题
		private LinearLayout answerContainer ; //答案的布局盒子
		private TextView answerText ; //答案文件
		public static final int TITLE_COLOR = 0xff3D8CB8;
		private LayoutInflater inflater ;
		
		public FlexLinearLayout(Context context, Card card, int pos, boolean ex) {
			super(context);
			
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, then added as the only child of this layout.
			container = (LinearLayout) inflater.inflate(R.layout.list_item_ask_and_answer, null);
			askText = (TextView) container.findViewById(R.id.ask);
			answerContainer = (LinearLayout) container.findViewById(R.id.ll_answer);
			answerText = (TextView) container.findViewById(R.id.answer);
			
			addView(container);
			setWorkTitleLayout(card,pos,ex);
		}
		
		/***
		 * 设置工作标题的布局
		 * **/
		public void setWorkTitleLayout(final Card card , final int pos ,final boolean ex){
			askText.setText(card.getAsk());
			// The answer text is set only when the row is expanded. A collapsed row may keep older
			// answer text, but its container is hidden.
			if(ex){
				answerText.setText(card.getAnswer());
			}
			answerContainer.setVisibility(ex? View.VISIBLE:View.GONE);
		}
		
		
	}
	
	/**
	 * @ClassName: CardAdapter
	 */
	class CardAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return cards.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the Card.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {

			FlexLinearLayout flexLayout = null;// 自定义线性布局

			if (convertView == null) {
				// 如果视图等于空，新创建一个全新的布局, 参数为上下文，条目实体，位置,是否展开
				flexLayout = new FlexLinearLayout(
						LoansHelpActivity.this, cards.get(pos), pos,
						expanded[pos]);
			} else { // 如果不为空,重用convertView
				// The cast holds because this adapter only ever returns FlexLinearLayout rows. A
				// reused row is refilled for its new position.
				flexLayout = (FlexLinearLayout) convertView;
				flexLayout.setWorkTitleLayout(cards.get(pos),
						pos, expanded[pos]);
			}
			return flexLayout;
		}

	}

}
