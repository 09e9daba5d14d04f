// Stand-in for xUtils' BitmapUtils (library not served): shows the loading image, fetches the URL with
// HttpURLConnection on a background thread, decodes it and tells the callback on the main thread
// (the failure image is shown when the load fails). No cache.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtils {

	private final Context context;
	private final BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();
	private int loadingImage;
	private int loadFailedImage;

	public BitmapUtils(Context context) {
		this.context = context;
	}

	public void configDefaultLoadingImage(int resId) {
		loadingImage = resId;
	}

	public void configDefaultLoadFailedImage(int resId) {
		loadFailedImage = resId;
	}

	public void configDefaultBitmapConfig(Bitmap.Config config) {
		displayConfig.setBitmapConfig(config);
	}

	public void display(final ImageView container, final String uri, final BitmapLoadCallBack<? super ImageView> callBack) {
		if (loadingImage != 0) {
			container.setImageResource(loadingImage);
		}
		final Handler handler = new Handler(Looper.getMainLooper());
		// One new thread per call, with no cancelling of an earlier load into the same view,
		// unlike xUtils' pooled, cancellable load tasks.
		new Thread(() -> {
			final Bitmap bitmap = load(uri);
			handler.post(() -> {
				if (bitmap != null) {
					callBack.onLoadCompleted(container, uri, bitmap, displayConfig, BitmapLoadFrom.URI);
					return;
				}
				Drawable failed = loadFailedImage != 0 ? context.getDrawable(loadFailedImage) : null;
				if (failed != null) {
					container.setImageDrawable(failed);
				}
				callBack.onLoadFailed(container, uri, failed);
			});
		}).start();
	}

	/** 下载并解码，失败时返回 null */
	private Bitmap load(String uri) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(uri).openConnection();
			try (InputStream in = conn.getInputStream()) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPreferredConfig = displayConfig.getBitmapConfig();
				// Decodes at full size, whereas xUtils scales the image down to a maximum size.
				return BitmapFactory.decodeStream(in, null, options);
			}
		} catch (IOException e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
