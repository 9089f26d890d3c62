package com.weldatra.paysdk.entity;

/**
 * A WeChat order: the app id, the token id (plugin "WX"), the prepay data (plugin "WX2") and ext.
 */
public class WxPayOrder {
	/**
	 * Each getter returns null for a field that was never set.
	 */
	private String appId;
	private String tokenId;
	private String prepayData;
	/**
	 * Passed through as is; nothing here reads ext.
	 */
	private String ext;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getTokenId() {
		return tokenId;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public String getPrepayData() {
		return prepayData;
	}

	public void setPrepayData(String prepayData) {
		this.prepayData = prepayData;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}
}
