/*
 * Handles the response to the pay-type request posted by PayTypeConfig.loadPayTypes. It writes the
 * server's per-channel switches into PayTypeConfig's static fields and picks the payment and
 * recharge endpoints from them. A network failure or a non-"1" status only shows a toast and
 * leaves earlier settings unchanged.
 */
package com.weldatra.paysdk.bean.pay;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.weldatra.paysdk.http.HttpResponseHelper;
import com.weldatra.paysdk.utils.ToastHelper;

import org.json.JSONObject;

final class PayTypeCallback extends RequestCallBack {

	@Override
	public void onFailure(HttpException exception, String msg) {
		// 连接服务器失败，终止流程
		ToastHelper.show(PayTypeConfig.appContext, "服务器开小差:支付加载失败 code = " + exception.getExceptionCode() + "  message = " + msg);
	}

	@Override
	public void onSuccess(ResponseInfo info) {
		// The request type is read from the shared client, so only responses tagged 1 (the type
		// loadPayTypes posts) are parsed.
		int type = HttpResponseHelper.getRequestType(PayTypeConfig.httpClient);
		String response = HttpResponseHelper.getResponseString(info);

		switch (type) {
		case 1:
			try {
				JSONObject json = new JSONObject(response);
				if ("1".equals(json.optString("status"))) {
					// A missing switch defaults to "0". All four values are parsed before any
					// field is assigned, so one non-numeric value throws, is caught below and
					// leaves every field unchanged.
					int wxGame = Integer.parseInt(json.optString("wx_game",
							"0"));// 微信支付开关
					int zfbGame = Integer.parseInt(json.optString("zfb_game",
							"0"));
					int jbyGame = Integer.parseInt(json.optString("jby_game",
							"0"));
					int hfbGame = Integer.parseInt(json.optString("hfb_game",
							"0"));
					PayTypeConfig.zfbGame = zfbGame;
					PayTypeConfig.zfbGameFlag = zfbGame;

					PayTypeConfig.wxGame = wxGame;
					PayTypeConfig.wxGameFlag = wxGame;

					PayTypeConfig.jbyGame = jbyGame;
					PayTypeConfig.jbyGameFlag = jbyGame;

					PayTypeConfig.hfbGame = hfbGame;
					PayTypeConfig.hfbGameFlag = hfbGame;

					// The switches are checked in the order zfb, wx, jby, hfb; for example,
					// wx_game=1 with jby_game=1 selects "wxpayment" and "wxRecharge".
					if (zfbGame == 1) {
						PayTypeConfig.paymentEndpoint = "zfbpayment";
						PayTypeConfig.rechargeEndpoint = "zfbRecharge";
					} else if (wxGame == 1) {
						PayTypeConfig.paymentEndpoint = "wxpayment";
						PayTypeConfig.rechargeEndpoint = "wxRecharge";
					} else if (jbyGame == 1) {
						PayTypeConfig.paymentEndpoint = "jbypayment";
						PayTypeConfig.rechargeEndpoint = "jbyRecharge";
					} else if (hfbGame == 1) {
						PayTypeConfig.paymentEndpoint = "hfbpayment";
						PayTypeConfig.rechargeEndpoint = "hfbRecharge";
					} else {
						// When every switch is off only the payment endpoint changes;
						// rechargeEndpoint keeps its previous value.
						PayTypeConfig.paymentEndpoint = "ptbpayment";
					}

				} else {
					String msg = json.optString("msg");
					ToastHelper.show(PayTypeConfig.appContext, msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
}
