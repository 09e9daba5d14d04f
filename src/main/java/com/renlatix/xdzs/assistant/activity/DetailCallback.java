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
		Document doc = Jsoup.a(html);
		Elements cdiv = doc.r("content");
		// Html.fromHtml renders basic tags and drops unsupported ones. contentView must be set
		// before this runs.
		activity.contentView.setText(Html.fromHtml(cdiv.toString()));
		
		//隐藏dialog
		activity.hideLoading();
	}

	@Override
	public void onStart() {
		// 开始请求,弹出dialog
		activity.showLoading(null);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	  //请求失败隐藏dialog
	  activity.hideLoading();

      // The connection state picks between a poor-network message and a no-network message.
      if (NetUtil.isConnected(activity.getContext())) {
          ToastUtil.show(activity.getContext(), "网络状况不良", Toast.LENGTH_SHORT);
      } else {
          ToastUtil.show(activity.getContext(), "您的网络不可用，请检查网络连接...", Toast.LENGTH_SHORT);
      }
	}

}
