package com.weldatra.paysdk.http.request2;

import android.os.Handler;

import com.fanwei.jubaosdk.shell.PayOrder;
import com.lidroid.xutils.http.RequestParams;

import org.json.JSONObject;

/**
 * Asks the platform for a JBY order; on success the handler gets it as a PayOrder.
 */
public class JbyOrderHttpTask extends HttpTask {
	public static final int JBY_ORDER_SUCCESS = 53;
	public static final int JBY_ORDER_FAIL = 54;

	public JbyOrderHttpTask(Handler handler) {
		super(handler);
	}

	public void post(String url, RequestParams params) {
		post(url, params, JBY_ORDER_SUCCESS, JBY_ORDER_FAIL);
	}

	@Override
	Object successResult(JSONObject reply) {
		// optString turns missing keys into empty strings, so a reply without pay_id still
		// succeeds, with an empty id.
		PayOrder order = new PayOrder();
		order.setPayId(reply.optString("pay_id"));
		order.setGoodsName(reply.optString("goods_name"));
		order.setAmount(reply.optString("amount"));
		return order;
	}
}
