package com.weldatra.open;

import com.weldatra.paysdk.utils.MCLog;

/**
 * The SDK's entry for the game; receives the outcome of a JBY payment.
 */
public class MCApi {

	/**
	 * This only logs; string concatenation prints a null code or message as "null".
	 */
	public void jbyResult(String code, String message) {
		MCLog.e("MCApi", "jbyResult code = " + code + " message = " + message);
	}
}
