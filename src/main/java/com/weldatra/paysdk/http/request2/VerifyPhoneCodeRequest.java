package com.weldatra.paysdk.http.request2;

import android.os.Handler;

import com.lidroid.xutils.http.RequestParams;

/**
 * Asks for a phone code; VerifyPhoneCodeCallback reports 49 with a VerifyCodeBean, or 50, and
 * keeps the session's cookies in CookieStorage.
 */
public class VerifyPhoneCodeRequest extends HttpTask {

	public VerifyPhoneCodeRequest(Handler handler) {
		super(handler);
	}

	public void post(String url, RequestParams params) {
		// A plain send: this request starts the session whose cookies the later requests reuse.
		send(url, params, new VerifyPhoneCodeCallback(this));
	}
}
