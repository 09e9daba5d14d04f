/*
 * Screen that takes one photo, either from the camera or from a picked image, saves it as a JPEG
 * in the cache directory and posts it with the user id to one of two upload addresses. Button
 * clicks arrive through BaseActivity's widgetClick. The two picker buttons start activities, and
 * their results land in onActivityResult, which sets photoFile. The upload buttons send only once
 * photoFile is set, and each passes its own response callback.
 */
package com.renlatix.xdzs.account.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.application.XDZSApp;
import com.renlatix.xdzs.config.AppConfig;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.renlatix.xdzs.utils.HttpHelper;
import com.renlatix.xdzs.utils.ToastUtil;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照或从相册选择照片，上传为头像或身份证照片
 */
public class PhotoActivity extends BaseActivity {

	/**
	 * Request codes that tell onActivityResult which source returned. Any code other than
	 * REQUEST_TAKE_PHOTO is read as a content URI in the result's data.
	 */
	public static final int REQUEST_TAKE_PHOTO = 1;
	public static final int REQUEST_PICK_PHOTO = 2;

	private ImageView photoImg;
	private Button takeButton;
	private Button pickButton;
	private Button avatarButton;
	private Button idCardButton;

	/**
	 * 待上传的照片，未选择时为null
	 */
	private File photoFile;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_photo);
		setTitle("上传照片");
	}

	@Override
	public void initViews() {
		photoImg = (ImageView) findViewById(R.id.photo_img);
		takeButton = (Button) findViewById(R.id.photo_take);
		pickButton = (Button) findViewById(R.id.photo_pick);
		avatarButton = (Button) findViewById(R.id.photo_upload_avatar);
		idCardButton = (Button) findViewById(R.id.photo_upload_idcard);

		// All four buttons reach widgetClick below through BaseActivity's shared click listener.
		setClickListeners(takeButton, pickButton, avatarButton, idCardButton);
	}

	@Override
	public void initData() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PhotoActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PhotoActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.photo_take:
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
			break;
		case R.id.photo_pick:
			startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_PHOTO);
			break;
		case R.id.photo_upload_avatar:
			upload(AppConfig.UPLOAD_IMG_URL, new AvatarUploadCallback(this));
			break;
		case R.id.photo_upload_idcard:
			upload(AppConfig.UPLOAD_ID_CARD_URL, new IdUploadCallback(this));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker or an empty result leaves photoFile and the preview as they were.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		try {
			Bitmap bitmap;
			if (requestCode == REQUEST_TAKE_PHOTO) {
				// 相机返回缩略图
				bitmap = (Bitmap) data.getExtras().get("data");
			} else {
				bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
			}
			// 存为文件以便上传
			File file = new File(getCacheDir(), "photo.jpg");
			// Every pick overwrites the same cache file, so only the latest photo is ever
			// uploaded.
			FileOutputStream out = new FileOutputStream(file);
			// Both camera thumbnails and picked images are re-encoded at JPEG quality 90 of 100,
			// and that file is what goes out as the "file" part.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			// photoFile is set only after the file has been written and closed, so this path never
			// hands upload a half-written file.
			photoFile = file;
			photoImg.setImageBitmap(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void upload(String url, RequestCallBack<String> callback) {
		// With no photo yet, the user gets a toast and no request is sent.
		if (photoFile == null) {
			ToastUtil.show(this, "请先拍照或选择照片", Toast.LENGTH_SHORT);
			return;
		}
		RequestParams params = new RequestParams();
		// The numeric user id is turned into a string form field that travels next to the file
		// part.
		params.addBodyParameter("userId", XDZSApp.getInstance().getUserInfo().getUserId() + "");
		params.addBodyParameter("file", photoFile);
		HttpHelper.getInstance().send(HttpRequest.HttpMethod.POST, url, params, callback);
	}

}
