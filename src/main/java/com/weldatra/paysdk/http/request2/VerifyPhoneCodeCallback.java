/*
 * Turns the HTTP result of a phone-code verification into a call to
 * VerifyPhoneCodeRequest.onResult. When status is "1" it passes 49 with a VerifyCodeBean holding
 * the reply's code field; otherwise it passes 50 with a message string. Before parsing, every
 * successful HTTP response also stores the request's HTTP client cookie store in the static
 * CookieStorage.cookieStore, where other code can read it.
 */
package com.weldatra.paysdk.http.request2;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.weldatra.paysdk.bean.VerifyCodeBean;
import com.weldatra.paysdk.http.response.ResponseDecoder;
import com.weldatra.paysdk.utils.CookieStorage;
import com.weldatra.paysdk.utils.MCLog;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * Receives the HTTP outcome of a VerifyPhoneCodeRequest and reports it back through
 * request.onResult, using 49 for success and 50 for failure.
 */
class VerifyPhoneCodeCallback extends RequestCallBack<String> {
	final VerifyPhoneCodeRequest request;

	VerifyPhoneCodeCallback(VerifyPhoneCodeRequest request) {
		this.request = request;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		MCLog.e("VerifyPhoneCodeRequest","onFailure" + msg );
		request.onResult(50, "网络异常");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String res = ResponseDecoder.decode("VerifyPhoneCodeRequest", responseInfo);

		// Keep the session cookies for later requests
        DefaultHttpClient client = (DefaultHttpClient) request.httpUtils.getHttpClient();
        // Assigned on every onSuccess before the reply is parsed, so a failing or unparseable
        // reply still replaces the shared store.
        CookieStorage.cookieStore = client.getCookieStore();
		MCLog.e("设置cokisStore", "" + (CookieStorage.cookieStore == null) + "");


        VerifyCodeBean verifyCodeBean = new VerifyCodeBean();
		try {
			JSONObject jsonObject = new JSONObject(res);
			String status = jsonObject.optString("status");
			String msg = jsonObject.optString("return_msg");
			MCLog.e("VerifyPhoneCodeRequest", "msg:" + msg);
			if ("1".equals(status)) { // 成功
				MCLog.e("VerifyPhoneCodeRequest","code:" + jsonObject.optString("code") );
				verifyCodeBean.setCode(jsonObject.optString("code"));
				request.onResult(49, verifyCodeBean);
			}else{
				request.onResult(50, msg);
			}
		} catch (Exception e) {
			// Reached on malformed JSON, and also when an onResult call above throws; either way
			// the failure code 50 is reported.
			request.onResult(50, "解析验证码异常");
			MCLog.e("VerifyPhoneCodeRequest", "fun#post JSONException:" + e);
		}
	}

}
