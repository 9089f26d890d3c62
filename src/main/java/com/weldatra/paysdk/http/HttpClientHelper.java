package com.weldatra.paysdk.http;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.weldatra.paysdk.utils.ParamFormatter;

import org.apache.http.entity.StringEntity;

import java.util.Map;

/**
 * Posts a parameter map and keeps the request's type, which the callback reads back through
 * HttpResponseHelper.getRequestType.
 */
public class HttpClientHelper {
	/**
	 * Holds the type of the latest post; getRequestType reads this value.
	 */
	int type;

	public void post(int type, String url, Map<String, String> params, RequestCallBack callBack) {
		this.type = type;
		RequestParams requestParams = new RequestParams();
		// The body is Base64-encoded JSON; if formatting fails, the body is empty.
		requestParams.setBodyEntity(new StringEntity(ParamFormatter.format(params), "UTF-8"));
		new HttpUtils().send(HttpRequest.HttpMethod.POST, url, requestParams, callBack);
	}
}
