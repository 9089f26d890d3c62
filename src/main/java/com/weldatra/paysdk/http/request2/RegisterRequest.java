package com.weldatra.paysdk.http.request2;

import android.os.Handler;

import com.lidroid.xutils.http.RequestParams;

/**
 * Account registration; RegisterCallBack reports 3 with an ApiResult, or 4 with the message.
 */
public class RegisterRequest extends HttpTask {
	/**
	 * Held for RegisterCallBack, which is given this task.
	 */
	final String account;
	final String password;

	public RegisterRequest(Handler handler, String account, String password) {
		super(handler);
		this.account = account;
		this.password = password;
	}

	public void post(String url, RequestParams params) {
		// A plain send: no phone code goes with it, so no session cookies are attached.
		send(url, params, new RegisterCallBack(this));
	}
}
