/*
 * Posts a PTB record through the base post: 55 on status "1", 56 on any other reply or failure.
 */
package com.weldatra.paysdk.http.request2;

import android.os.Handler;

import com.lidroid.xutils.http.RequestParams;

public class AddPtbRecordHttpTask extends HttpTask {
	public static final int ADD_PTB_RECORD_SUCCESS = 55;
	public static final int ADD_PTB_RECORD_FAIL = 56;

	public AddPtbRecordHttpTask(Handler handler) {
		super(handler);
	}

	public void post(String url, RequestParams params) {
		post(url, params, ADD_PTB_RECORD_SUCCESS, ADD_PTB_RECORD_FAIL);
	}
}
