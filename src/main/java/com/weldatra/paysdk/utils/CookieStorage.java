package com.weldatra.paysdk.utils;

import org.apache.http.client.CookieStore;

/**
 * The session cookies of the last verify-code request, sent again with the requests that carry
 * that code.
 */
public class CookieStorage {
	/**
	 * Null until a verify-code reply stores one; shared across the whole process.
	 */
	public static CookieStore cookieStore;
}
