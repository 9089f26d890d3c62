/*
 * Logs a PayOrder, rejects it with a toast when it is null or has an empty pay id, and otherwise
 * passes it with the activity to FWPay.pay.
 */
package com.weldatra.paysdk.bean.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.fanwei.jubaosdk.shell.FWPay;
import com.fanwei.jubaosdk.shell.PayOrder;
import com.weldatra.paysdk.utils.MCLog;
import com.weldatra.paysdk.utils.ToastHelper;

public class JbyPayHandler {
	public void pay(PayOrder requestParam, Activity activity, String logTag) {
		MCLog.e(logTag + "--> JbyPay", "调用聚宝云的请求参数 = " + String.valueOf(requestParam));
		if (requestParam == null
				|| TextUtils.isEmpty(requestParam.getPayId())) {
			ToastHelper.show(activity, "服务器端，聚宝云订单异常");
			return;
		}
		FWPay.pay(activity, requestParam);

	}

}
