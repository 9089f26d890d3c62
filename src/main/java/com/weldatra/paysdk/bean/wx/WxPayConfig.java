/*
 * All fields are static and shared across the process, so every instance sees the same values;
 * toString prints the current statics, with null for any not yet set.
 */
package com.weldatra.paysdk.bean.wx;

/**
 * What the launchers hand the WeChat payment plugin.
 */
public class WxPayConfig {
	public static String packageName;
	public static String localName;
	public static String localResultName;
	public static String wxAppId;
	public static String tokenId;
	public static String ext;

	@Override
	public String toString() {
		return "WxPayConfig{packageName=" + packageName + ", localName=" + localName
				+ ", localResultName=" + localResultName + ", wxAppId=" + wxAppId + ", tokenId="
				+ tokenId + ", ext=" + ext + "}";
	}
}
