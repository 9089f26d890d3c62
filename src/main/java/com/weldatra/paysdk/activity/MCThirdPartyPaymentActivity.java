/*
 * Hosts a short-lived screen for a third-party payment. A caller first stores the order with
 * setPayData, then starts this activity with a type extra. For type "jby", the stored object is
 * checked and handed to JbyPayHandler. A result with codes 8031 and 8032 forwards its code and
 * message to the API's jbyResult, and the activity finishes on resume and after any result.
 */
package com.weldatra.paysdk.activity;

import android.app.base.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fanwei.jubaosdk.shell.PayOrder;
import com.weldatra.open.MCApiFactory;
import com.weldatra.paysdk.bean.pay.JbyPayHandler;

public class MCThirdPartyPaymentActivity extends Activity {

	/**
	 * Static slot shared by setPayData and startJbyPay; it must be set before the activity starts
	 * and is not cleared after use.
	 */
	private static Object obj;

	public static void setPayData(Object obj) {
		MCThirdPartyPaymentActivity.obj = obj;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The launching intent must carry extras, and the key is matched exactly as spelled here.
		String thirdPartyPaymentType = getIntent().getExtras().getString(
				"thirepartypaymengtype");		
		if ("jby".equals(thirdPartyPaymentType)) {
			startJbyPay();
		} else if ("hfb".equals(thirdPartyPaymentType)) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume follows onCreate, so the screen asks to finish right after startJbyPay returns.
		this.finish();
	}

	// 启动聚宝云支付
	private void startJbyPay() {
		if (obj == null) {
			showToast("第三方参数为空");
			finish();
			return;
		}

		if (obj instanceof PayOrder) {
			PayOrder payOrder = (PayOrder) obj;
			JbyPayHandler payHandler = new JbyPayHandler();
			payHandler.pay(payOrder, activity, logTag);
		} else {
			showToast("第三方参数判断不正确");
			finish();
			return;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the 8031/8032 pair has its code and message forwarded; any other result is passed
		// on to super and still finishes the activity.
		if (requestCode == 8031
				&& resultCode == 8032) {
			String code = data.getStringExtra("code");
			String message = data.getStringExtra("message");
			MCApiFactory.getMCApi().jbyResult(code, message);

		}
		super.onActivityResult(requestCode, resultCode, data);
		this.finish();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
