/*
 * Holds process-wide payment settings as static fields and starts the request that refreshes them.
 * loadPayTypes saves the context for later toasts and posts the game id to the pay-type URL as
 * request type 1. PayTypeCallback then overwrites the channel switches and endpoints; until it
 * does, the defaults below apply.
 */
package com.weldatra.paysdk.bean.pay;

import android.content.Context;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.weldatra.paysdk.config.MCHConstant;
import com.weldatra.paysdk.http.HttpClientHelper;

import java.util.HashMap;
import java.util.Map;

public class PayTypeConfig {
	static Context appContext;
	public static String paymentEndpoint = "jbypayment"; // 支付接口
	public static String rechargeEndpoint = "jbyRecharge"; // 充值接口
	public static String payType;

	public static int zfbGame = 0;
	public static int zfbGameFlag = 0;
	public static int wxGame = 0;
	public static int wxGameFlag = 0;
	/**
	 * The defaults enable jby and hfb but not zfb or wx, which matches the jby endpoints above.
	 */
	public static int jbyGame = 1;
	public static int jbyGameFlag = 1;
	public static int hfbGame = 1;
	public static int hfbGameFlag = 1;
	public static int ptbGame = 1;

	// 微信参数变量
	public static String wxType = "WX"; // 微信接口
	public static String wxPackageName = "app.webchat.payment.agree"; // 支付控件包名
	public static String appKey = "YOUR_APP_KEY"; // appKey

	final static HttpClientHelper httpClient = new HttpClientHelper();/* Http请求类 */

	public static void loadPayTypes(Context context) {
		appContext = context;

		Map<String, String> data = new HashMap<String, String>();
		data.put("game_id", MCHConstant.getInstance().getGameId());


		String mURL = MCHConstant.getInstance().getShowPayTypeUrl();
		httpClient.post(1, mURL, data, payTypeCallback);
	}

	static RequestCallBack payTypeCallback = new PayTypeCallback();
}
