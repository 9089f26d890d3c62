package com.weldatra.paysdk.utils;

import java.util.Base64;

/**
 * The Base64 that request bodies and server replies travel in; decode is strict and throws on
 * anything that is not Base64.
 */
public class Base64Util {

	public static byte[] decode(String data) {
		// Uses the basic alphabet with no line breaks; a null argument throws.
		return Base64.getDecoder().decode(data);
	}

	public static String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}
}
