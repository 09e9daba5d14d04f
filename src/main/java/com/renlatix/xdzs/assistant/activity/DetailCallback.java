/*
 * Response handler for the detail page request. It shows a progress dialog when the request starts
 * and hides it on success or failure; on success it puts the page's content into the detail
 * screen.
 */
package com.renlatix.xdzs.assistant.activity;

import android.text.Html;
import android.widget.Toast;

import com.renlatix.xdzs.utils.NetUtil;
import com.renlatix.xdzs.utils.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

class DetailCallback extends RequestCallBack<String> {
	final CommuniqueDetailActivity activity;

	DetailCallback(CommuniqueDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String html = responseInfo.result;
		Document doc = Jsoup.parse(html);
		// Collects every element with class content, and their combined markup becomes the
		// displayed text.
		Elements cdiv = doc.getElementsByClass("content");
		// Html.fromHtml turns the markup into styled text, keeping basic formatting rather than
		// the page layout.
		activity.contentView.setText(Html.fromHtml(cdiv.toString()));
		
		//隐藏dialog
		activity.dismissProgressDialog();
	}

	@Override
	public void onStart() {
		// 开始请求,弹出dialog
		activity.showProgressDialog(null);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	  //请求失败隐藏dialog
	  activity.dismissProgressDialog();

      // A device that still reports a connection gets a poor-network message; a device with no
      // connection gets a prompt to check it.
      if (NetUtil.isNetworkConnected(activity.getActivityContext())) {
          ToastUtil.show(activity.getActivityContext(), "网络状况不良", Toast.LENGTH_SHORT);
      } else {
          ToastUtil.show(activity.getActivityContext(), "您的网络不可用，请检查网络连接...", Toast.LENGTH_SHORT);
      }
	}

}
