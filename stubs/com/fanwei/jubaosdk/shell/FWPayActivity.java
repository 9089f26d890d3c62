/*
 * Stand-in for the JBY payment SDK's pay page (a billing service, not rebuilt here): it always
 * answers unpaid, with result 8032 and the extras code and message.
 */
package com.fanwei.jubaosdk.shell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FWPayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(8032, new Intent().putExtra("code", "unpaid").putExtra("message", "未支付"));
		finish();
	}
}
