package com.weldatra.paysdk.bean.wx;

import android.app.Activity;
import android.os.Bundle;

import com.weldatra.paysdk.utils.ToastHelper;

/**
 * The screen the WeChat payment plugin returns to: shows the result it hands in, then closes.
 */
public class WXPayResult extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StringBuilder result = new StringBuilder("支付结果:");
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				// Every extra is listed as key=value, so the toast shows whatever the plugin
				// passed.
				result.append(' ').append(key).append('=').append(extras.get(key));
			}
		}
		ToastHelper.show(this, result.toString());
		// Finishes at once; the toast outlives the activity.
		finish();
	}
}
