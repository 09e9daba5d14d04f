/*
 * Announcement list screen. initData fetches the first list page, and FirstPageCallback passes its
 * HTML to parseListPage, which builds entry; the callback then installs an adapter over entry's
 * list. Pulling up posts message 0 through CommuniqueHandler, which calls loadNextPage, and
 * NextPageCallback appends the parsed items to that same list. entry holds the page last requested
 * (tagPage) and the page count read from the first page, and comparing the two decides when no
 * pages remain. Tapping a row opens CommuniqueDetailActivity with the chosen item.
 */
package com.renlatix.xdzs.assistant.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.assistant.adapter.CommuniqueAdapter;
import com.renlatix.xdzs.assistant.bean.CommuniqueEntry;
import com.renlatix.xdzs.assistant.bean.CommuniqueItemEntry;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.renlatix.xdzs.utils.ToastUtil;
import com.renlatix.xdzs.widget.XListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.umeng.analytics.MobclickAgent;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 官方公告
 */

public class CommuniqueActivity extends BaseActivity implements AdapterView.OnItemClickListener ,XListView.XListViewListener {

	CommuniqueAdapter adapter ;
	/**页面中的列表*/
	XListView listView ;
	private HttpUtils httpUtils ;
	
	/**
	 * Built with this activity, so delayed load-more messages call back into it.
	 */
	private Handler handler = new CommuniqueHandler(this);
	CommuniqueEntry  entry ;  //请求成功页面的实体
	
	//初始化
	@Override
	public void initContentView() {
		setContentView(R.layout.activity_communique);
		setTitle("官方公告");
	}

	//加载数据
	@Override
	public void initData() {
		//根据官方公告页面查询数据
		httpUtils = new HttpUtils();
		// httpUtils is kept in a field because loadNextPage reuses it for later pages.
		httpUtils.send(HttpMethod.GET,"http://www.news-portal.example/hangyezixun/xingyezixun/list_56_1.html", new FirstPageCallback(this));
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		MobclickAgent.onPageStart("CommuniqueActivity");
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		MobclickAgent.onPageEnd("CommuniqueActivity");
		MobclickAgent.onPause(this);
	}

	//组件初始化
	@Override
	public void initViews() {
		listView = (XListView) findViewById(R.id.communique_listview);
		listView.setPullLoadEnable(1);
		listView.setFooterReady(false);  //底部是否需要准备好加载
		// Registers this activity so that onRefresh and onLoadMore receive the pull gestures.
		listView.setXListViewListener(this); //点击下一页
		listView.setOnItemClickListener(this);
	}

	//点击事件 
	@Override
	public void widgetClick(View v) {
		
	}
	
	/***官方公告的下拉刷新逻辑***/
	@Override
	public void onRefresh() {
		//暂无下拉刷新逻辑
		listView.stopRefresh();
	}

	/***
	 * 官方公告的上拉刷新逻辑
	 * 1.发送handler信息
	 * 2.过0.3秒后请求数据
	 * **/
	@Override
	public void onLoadMore() {
		// Waits 300 ms before message 0 reaches CommuniqueHandler, which stops the footer and then
		// calls loadNextPage.
		handler.sendEmptyMessageDelayed(0, 300);
	}

	/**
	 * @Title: parseListPage 
	 * @Description: 解析列表页面
	 * @param html 请求成功后的响应信息
	 * @return void 返回类型 
	 */
	public void parseListPage(String html){
		// Replaces any earlier entry and resets the current page to 1.
		entry = new CommuniqueEntry();
		entry.setTagPage(1);
		Document doc = Jsoup.parse(html);
		// Only the markup of elements with class e2 is kept and parsed again, so li items outside
		// those blocks are ignored.
		String body = doc.getElementsByClass("e2").toString();
		
		Document bodyDoc = Jsoup.parse(body);
		Elements items = bodyDoc.select("li");
		for (Element li : items) {
			String title = li.select("a").text();
			// The href is appended to the site root, so each href is expected to be a
			// site-relative path.
			String url = "http://www.news-portal.example"+li.getElementsByTag("a").attr("href").trim() ;
			CommuniqueItemEntry itemEntry = new CommuniqueItemEntry(title, url);
			entry.getList().add(itemEntry);
		}
		//解析分页
		Elements pageInfo = doc.getElementsByClass("pageinfo");
		// The first strong inside pageinfo is read as the page count and the second as the size.
		// Fewer than two strong elements throws IndexOutOfBoundsException, and non-numeric text
		// throws NumberFormatException.
		String pageNum = pageInfo.select("strong").get(0).text();
		String size = pageInfo.select("strong").get(1).text();
		entry.setPageNum(Integer.parseInt(pageNum));
		entry.setSize(Integer.parseInt(size));
	}
	
	/**
	 * @Title: loadNextPage 
	 * @Description: 加载下一页
	 * @return void 返回类型 
	 */
	public void loadNextPage(){
		// Example: with pageNum 3, once page 2 is loaded tagPage becomes 3 and page 3 is
		// requested. The next pull computes 4, which exceeds 3, so only the toast is shown.
		int tagPage = entry.getTagPage()+1;
		if(tagPage > entry.getPageNum()){
			ToastUtil.show(this, "无更多数据", Toast.LENGTH_SHORT);
		}else{
			// tagPage is advanced before the request is sent.
			entry.setTagPage(tagPage);
			httpUtils.send(HttpMethod.GET,"http://www.news-portal.example/hangyezixun/xingyezixun/list_56_"+tagPage+".html" , 
					new NextPageCallback(this));
		}
	}

	/***
	 * 官方公告详情页面逻辑
	 * **/
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//parent表示一个view容器,   view表示容器中被点击的那个具体的view    position表示这个view在adapter里的位置(第一个是从0开始的 还有就是第一行的标题也是占用空间的也算下来的) ,  id 表示被点击的那个id
		Intent intent = new Intent(this, CommuniqueDetailActivity.class);
		// The list header takes position 0, so the item index is position minus 1. Tapping the
		// first announcement gives position 1 and index 0.
		intent.putExtra("entry", entry.getList().get(position-1)); 
		openActivity(this,intent);
	}
	
}
