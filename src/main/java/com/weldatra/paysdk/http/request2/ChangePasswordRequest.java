package com.weldatra.paysdk.http.request2;

import android.os.Handler;

import com.lidroid.xutils.http.RequestParams;

/**
 * Changes a password; ChangePasswordCallback reports 32, or 33 with the message.
 */
public class ChangePasswordRequest extends HttpTask {

	public ChangePasswordRequest(Handler handler) {
		super(handler);
	}

	public void post(String url, RequestParams params) {
		// Sent in the verify-code session, because the phone code is checked against it.
		sendInSession(url, params, new ChangePasswordCallback(this));
	}
}
