/*
 * Stand-in for xUtils 2's BitmapUtils (com.lidroid.xutils), which no registry here serves: loads
 * an image from its URL off the main thread and shows it through the callback on the main thread.
 */
package com.lidroid.xutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;

import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {

	/**
	 * No cache here; xUtils BitmapUtils caches loaded bitmaps.
	 */
	public void display(ImageView container, String uri, DefaultBitmapLoadCallBack callBack) {
		Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try (InputStream in = new URL(uri).openStream()) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				if (bitmap != null) {
					mainHandler.post(() -> callBack.onLoadCompleted(container, bitmap));
				}
			} catch (Exception e) {
				// the container keeps its placeholder
			}
		}).start();
	}
}
