package com.weldatra.paysdk.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Second, lenient Base64 decode: characters outside the alphabet, line breaks included, are
 * skipped. Throws on null and on what still cannot be decoded.
 */
public class FallbackDecoder {

	public static String decode(String data) {
		// Bytes are read as UTF-8, and invalid sequences become replacement characters.
		return new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8);
	}
}
