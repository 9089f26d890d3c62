/*
 * Turns one HTTP reply into a single handler message for the owning task. Transport errors and
 * unparsable replies report the failure code with a fixed text. A parsed reply reports success
 * only when its status string equals "1".
 */
package com.weldatra.paysdk.http.request2;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.weldatra.paysdk.http.response.ResponseDecoder;
import com.weldatra.paysdk.utils.MCLog;

import org.json.JSONObject;

/**
 * Reports a reply's status to its task: success with the task's successResult on "1", failure
 * with the message otherwise.
 */
class StatusCallBack extends RequestCallBack<String> {
	final HttpTask owner;
	final int success;
	final int failure;

	StatusCallBack(HttpTask owner, int success, int failure) {
		this.owner = owner;
		this.success = success;
		this.failure = failure;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		MCLog.e(owner.getClass().getSimpleName(), "onFailure" + msg);
		owner.onResult(failure, "网络异常");
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		// Tags with the concrete task's class, so logs name the subclass, for example
		// JbyOrderHttpTask.
		String value = ResponseDecoder.decode(owner.getClass().getSimpleName(), info);
		try {
			JSONObject json = new JSONObject(value);
			// optString gives "" for a missing status, which counts as failure; a numeric 1
			// converts to "1" and passes.
			if ("1".equals(json.optString("status"))) {
				owner.onResult(success, owner.successResult(json));
			} else {
				owner.onResult(failure, json.optString("return_msg"));
			}
		} catch (Exception e) {
			owner.onResult(failure, "数据解析异常");
		}
	}
}
