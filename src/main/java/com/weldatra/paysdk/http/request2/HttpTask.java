package com.weldatra.paysdk.http.request2;

import android.os.Handler;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.weldatra.paysdk.utils.CookieStorage;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * Base of the request tasks: posts through HttpUtils and hands each result to the caller's
 * Handler as a Message, what being the result code and obj the result.
 */
public class HttpTask {
	final Handler handler;
	/**
	 * Each task has its own HttpUtils, so the cookie store set in sendInSession applies only to
	 * this task's client.
	 */
	final HttpUtils httpUtils = new HttpUtils();

	public HttpTask(Handler handler) {
		this.handler = handler;
	}

	void send(String url, RequestParams params, RequestCallBack<String> callBack) {
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, callBack);
	}

	/**
	 * For the requests that carry a phone code: the session of the verify-code request goes along.
	 */
	void sendInSession(String url, RequestParams params, RequestCallBack<String> callBack) {
		// CookieStorage is null until a verify-code request stores cookies; until then the request
		// goes without them.
		if (CookieStorage.cookieStore != null) {
			((DefaultHttpClient) httpUtils.getHttpClient()).setCookieStore(CookieStorage.cookieStore);
		}
		send(url, params, callBack);
	}

	/**
	 * Posts and reports status "1" with successResult, any other reply with its return_msg.
	 */
	public void post(String url, RequestParams params, int success, int failure) {
		send(url, params, new StatusCallBack(this, success, failure));
	}

	Object successResult(JSONObject reply) {
		// The default success payload; subclasses override this to build their own object.
		return reply.optString("return_msg");
	}

	void onResult(int what, Object obj) {
		// obtainMessage targets this handler, so the message is handled on that handler's looper.
		handler.sendMessage(handler.obtainMessage(what, obj));
	}
}
