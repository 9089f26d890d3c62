/*
 * Stand-in for the JBY payment SDK's entry (a billing service, not rebuilt here): opens its pay
 * page for a result with request code 8031. The page takes no money and answers unpaid.
 */
package com.fanwei.jubaosdk.shell;

import android.app.Activity;
import android.content.Intent;

public class FWPay {

	public static void pay(Activity activity, PayOrder order) {
		Intent intent = new Intent(activity, FWPayActivity.class);
		intent.putExtra("payId", order.getPayId());
		activity.startActivityForResult(intent, 8031);
	}
}
