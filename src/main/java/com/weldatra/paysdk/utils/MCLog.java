/*
 * Writes every message at error level through android.util.Log.
 */
package com.weldatra.paysdk.utils;

import android.util.Log;

public class MCLog {

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
