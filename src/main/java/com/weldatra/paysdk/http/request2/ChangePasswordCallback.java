/*
 * Turns the HTTP result of a password-change request into a numeric outcome on
 * ChangePasswordRequest.onResult. A transport failure, or any reply whose status field is not "1",
 * gives 33 with a message; a status of "1" gives 32 with an empty message. Parse errors set status
 * to "-1" so they take the failure path.
 */
package com.weldatra.paysdk.http.request2;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.weldatra.paysdk.http.response.ResponseDecoder;
import com.weldatra.paysdk.utils.MCLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a password change through the request's onResult, using 32 for success and 33 for
 * failure.
 */
class ChangePasswordCallback extends RequestCallBack<String> {
	final ChangePasswordRequest request;
	ChangePasswordCallback(ChangePasswordRequest request) {
		this.request = request;
	}
	@Override
	public void onFailure(HttpException exception, String msg) {
		MCLog.e("ChangePasswordRequest", "onFailure" + msg);
		request.onResult(33, "网络异常");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String res = ResponseDecoder.decode("ChangePasswordRequest", responseInfo);
		String status;
		String msg;
		try {
			JSONObject jsonObject = new JSONObject(res);
			// optString yields an empty string for a missing key, so a reply without status also
			// ends as 33.
			status = jsonObject.optString("status");
			msg = jsonObject.optString("return_msg");
			MCLog.e("ChangePasswordRequest", "tip:" + msg);
		}catch (JSONException p){
			status = "-1";
			msg = "参数异常";
		}
		catch (Exception p){
			status = "-1";
			msg = "参数异常";
		}

		// 1为成功，0为失败
		if("1".equals(status)){
			request.onResult(32, "");
		}else{
			request.onResult(33, msg);
		}
	}

}
