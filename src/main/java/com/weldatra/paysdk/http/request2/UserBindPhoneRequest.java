package com.weldatra.paysdk.http.request2;

import android.os.Handler;

import com.lidroid.xutils.http.RequestParams;

/**
 * Binds a phone; UserBindPhoneCallBack reports 51, or 52 with the message.
 */
public class UserBindPhoneRequest extends HttpTask {

	public UserBindPhoneRequest(Handler handler) {
		super(handler);
	}

	public void post(String url, RequestParams params) {
		// Sent in session, so the phone code can be matched with the verify-code request.
		sendInSession(url, params, new UserBindPhoneCallBack(this));
	}
}
