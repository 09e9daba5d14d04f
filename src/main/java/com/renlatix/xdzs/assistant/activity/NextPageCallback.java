/*
 * Response handler for each later announcement page. It parses the page the same way as
 * CommuniqueActivity.parseListPage and appends the items to the activity's entry list, which is
 * the list the adapter displays. Only items are added: the page count and size read from the first
 * page stay unchanged.
 */
package com.renlatix.xdzs.assistant.activity;

import android.widget.Toast;

import com.renlatix.xdzs.assistant.bean.CommuniqueItemEntry;
import com.renlatix.xdzs.utils.NetUtil;
import com.renlatix.xdzs.utils.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

class NextPageCallback extends RequestCallBack<String> {
	final CommuniqueActivity activity;

	NextPageCallback(CommuniqueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// 往列表中加条目
		String html = responseInfo.result;
		Document doc = Jsoup.parse(html);
		// Same selection as parseListPage: li elements inside class e2 blocks, with each href
		// prefixed by the site root.
		String body = doc.getElementsByClass("e2").toString();
		Document bodyDoc = Jsoup.parse(body);
		Elements items = bodyDoc.select("li");
		for (Element li : items) {
			String title = li.select("a").text();
			String url = "http://www.news-portal.example" + li.getElementsByTag("a").attr("href").trim();
			CommuniqueItemEntry ci = new CommuniqueItemEntry(title, url);
			activity.entry.getList().add(ci);
			// Called once per appended item, so the adapter refreshes after each addition. It
			// relies on FirstPageCallback having set activity.adapter.
			activity.adapter.notifyDataSetChanged();
		}
		// 隐藏dialog
		activity.dismissProgressDialog();
	}

	@Override
	public void onStart() {
		// 开始加载,显示dialog
		activity.showProgressDialog(null);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// 请求失败的dialog
		activity.dismissProgressDialog();
		// 提示网络错误
		if (NetUtil.isNetworkConnected(activity.getActivityContext())) {
			ToastUtil.show(activity.getActivityContext(), "网络状况不良", Toast.LENGTH_SHORT);
		} else {
			ToastUtil.show(activity.getActivityContext(), "您的网络不可用，请检查网络连接...", Toast.LENGTH_SHORT);
		}

	}

}
