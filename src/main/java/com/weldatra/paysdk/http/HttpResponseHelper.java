/*
 * Static accessors for the callbacks: the type a HttpClientHelper last posted with, and a reply
 * decoded by ResponseDecoder under this class's tag.
 */
package com.weldatra.paysdk.http;

import com.lidroid.xutils.http.ResponseInfo;
import com.weldatra.paysdk.http.response.ResponseDecoder;

public class HttpResponseHelper {

	public static int getRequestType(HttpClientHelper helper) {
		return helper.type;
	}

	public static String getResponseString(ResponseInfo info) {
		return ResponseDecoder.decode("HttpResponseHelper", info);
	}
}
