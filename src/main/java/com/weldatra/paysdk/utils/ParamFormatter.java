package com.weldatra.paysdk.utils;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Builds a request body: the parameters as JSON, encoded in Base64 like the server's replies.
 */
public class ParamFormatter {

	public static String format(Map<String, String> params) {
		try {
			// Example: the map a=1 becomes {"a":"1"}, which encodes to "eyJhIjoiMSJ9".
			return Base64Util.encode(new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			MCLog.e("ParamFormatter", "fun#format " + e);
			// An empty body goes out on failure, and the caller is not told.
			return "";
		}
	}
}
