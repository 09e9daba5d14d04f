/*
 * Assistant screen inside MainActivity, where five rows open the help, contact, communique and
 * feedback screens or start an update check. checkUpdate posts to the version URL, and
 * VersionRequestCallback compares the reply with the installed version. A newer version is posted
 * to handler as MSG_NEW_VERSION, and UpdateHandler then shows a confirm dialog through
 * showUpdateConfirm. Confirming runs downloadUpdate, which starts ApkDownloadThread; that thread
 * calls downloadApk and reports failure through the same handler.
 */
package com.renlatix.xdzs.assistant.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.assistant.activity.CommuniqueActivity;
import com.renlatix.xdzs.assistant.activity.ConnectUsActivity;
import com.renlatix.xdzs.assistant.activity.FeedBackActivity;
import com.renlatix.xdzs.assistant.activity.LoansHelpActivity;
import com.renlatix.xdzs.config.AppConfig;
import com.renlatix.xdzs.framework.base.BaseFragment;
import com.renlatix.xdzs.loans.activity.MainActivity;
import com.renlatix.xdzs.utils.AppInfoUtil;
import com.renlatix.xdzs.utils.HttpHelper;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AssistantFragment extends BaseFragment {
	/**
	 * Message codes shared by UpdateHandler and every sender: VersionRequestCallback,
	 * ApkDownloadThread and ConfirmUpdateListener. The values must stay distinct.
	 */
	static final int MSG_SERVER_ERROR = 0;
	static final int MSG_DOWNLOAD_ERROR = 1;
	static final int MSG_NEW_VERSION = 2;
	/**
	 * The last dialog built by showConfirmDialog; dismissDialog closes only this one.
	 */
	protected AlertDialog dialog;

	private RelativeLayout loansHelpLayout;
	private RelativeLayout connectUsLayout;
	private RelativeLayout communiqueLayout;
	private RelativeLayout checkUpdateLayout;
	private RelativeLayout feedbackLayout;
	
	/**
	 * Built on first use and reused, so each confirm dialog replaces the message and both button
	 * listeners of the previous one.
	 */
	AlertDialog.Builder dialogBuilder = null;
	
	/**
	 * Created with the fragment, so messages from network callbacks and the download thread are
	 * handled on the thread that built the fragment.
	 */
	Handler handler = new UpdateHandler(this);
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_assistant, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AssistantFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AssistantFragment");
	}

	@Override
	public void loadData() {
		
	}

	@Override
	public void bindViews(View v) {
		loansHelpLayout = (RelativeLayout) v.findViewById(R.id.assistant_loans_help);
		connectUsLayout = (RelativeLayout) v.findViewById(R.id.assistant_connect_us);
		communiqueLayout = (RelativeLayout) v.findViewById(R.id.assistant_communique);
		checkUpdateLayout = (RelativeLayout) v.findViewById(R.id.assistant_check_update);
		feedbackLayout = (RelativeLayout) v.findViewById(R.id.assistant_feedback);

		setClickListeners(loansHelpLayout, connectUsLayout, communiqueLayout, checkUpdateLayout, feedbackLayout);
	}

	@Override
	public void onViewClicked(View v) {
		// Assumes the host is MainActivity; any other host throws ClassCastException here.
		MainActivity ma = (MainActivity)getActivity();
		switch (v.getId()) {
		case R.id.assistant_loans_help:
			ma.openActivity(ma, LoansHelpActivity.class);
			break;
			
		case R.id.assistant_connect_us:
			ma.openActivity(ma, ConnectUsActivity.class);
			break;
			
		case R.id.assistant_communique:
			ma.openActivity(ma, CommuniqueActivity.class);
			break;
			
		case R.id.assistant_check_update:
			AppInfoUtil.getVersionName(ma);
			checkUpdate();
			break;
			
		case R.id.assistant_feedback:
			ma.openActivity(ma, FeedBackActivity.class);
			break;

		default:
			break;
		}
	}
	
	protected void showConfirmDialog(String message,
			DialogInterface.OnClickListener confirmListener,
			DialogInterface.OnClickListener cancelListener) {
		if( dialogBuilder == null ) {
			dialogBuilder = new AlertDialog.Builder(getActivity());
		}
		
		dialogBuilder.setCancelable(true)
				.setMessage(
						TextUtils.isEmpty(message) ? getActivity().getApplication().getResources()
								.getString(R.string.exception_sure_to_retry) : message)
				.setPositiveButton("确定", confirmListener)
				.setNegativeButton("取消", cancelListener);

		dialog = dialogBuilder.create();
		// Touching outside does not close it, but the back key still can because the dialog is
		// cancelable.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
	protected void dismissDialog() {
		if ((dialog != null) && (dialog.isShowing())) {
			dialog.dismiss();
		}
	}
	
	/**
	 * For example, a message of 2.0 asks whether to download new version 2.0; confirming starts
	 * the download and cancelling only dismisses the dialog.
	 */
	void showUpdateConfirm(String message) {
		showConfirmDialog(("有新版本 " + message + " 是否下载？"), new UpdateConfirmListener(this),
				new DismissDialogListener(this));
	}

	public void checkUpdate() {
		MainActivity controller = (MainActivity) getActivity();
	    RequestParams para = new RequestParams();
	    // Sends an empty POST body; the request is asynchronous, and every result arrives in
	    // VersionRequestCallback.
	    HttpHelper.getInstance().send(HttpRequest.HttpMethod.POST,AppConfig.VERSION_URL,para,new VersionRequestCallback(this, controller));
	}

	protected void downloadUpdate() {
		// From here on ApkDownloadThread owns this dialog: it updates the progress and dismisses
		// the dialog on success or failure.
		ProgressDialog progressDialog = new ProgressDialog(getActivity());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage("正在下载更新");
		progressDialog.show();
		new ApkDownloadThread(this, progressDialog).start();
	}
	
	/**
	 * Streams the file at path into updata.apk inside dir, overwriting any earlier copy, and
	 * advances pd as bytes arrive. It returns null, without touching the network, when external
	 * storage is not mounted, and any I/O error propagates to the caller.
	 */
	public static File downloadApk(String path, File dir, ProgressDialog pd) throws Exception {
		// 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			
			URL url = new URL(path);
			// 打开连接
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// 设置超时时间为5秒
			conn.setConnectTimeout(5 * 1000);
			// The bar maximum is the reported content length, and the running byte total below
			// uses the same scale; for example, a 2,048,000-byte file ends at progress 2,048,000.
			pd.setMax(conn.getContentLength());
			InputStream is = conn.getInputStream();
			File file = new File(dir, "updata.apk");
			FileOutputStream fos = new FileOutputStream(file);
			BufferedInputStream bis = new BufferedInputStream(is);
			// Reads at most 1024 bytes per pass and writes exactly the count read, so a short
			// final read adds no stale bytes.
			byte[] buffer = new byte[1024];
			int len;
			int total = 0;
			while ((len = bis.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
				total += len;
				pd.setProgress(total);
			}
			fos.close();
			bis.close();
			is.close();
			return file;
		} else {
			return null;
		}
	}
	
	private void showLatestVersionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("有最新版本").setMessage("是否更新至最新版本")
				.setCancelable(false)
				.setPositiveButton("确定", new ConfirmUpdateListener(this))
				.setNegativeButton("取消", new CancelUpdateListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}
	

}
