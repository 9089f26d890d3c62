/*
 * Stand-in for xUtils 2's DefaultBitmapLoadCallBack (com.lidroid.xutils): shows a loaded bitmap.
 */
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class DefaultBitmapLoadCallBack {

	public void onLoadCompleted(ImageView container, Bitmap bitmap) {
		container.setImageBitmap(bitmap);
	}
}
