/*
 * Holds the SDK's settings in one lazily created instance and builds the request URLs from the ip
 * address. The URL fields are null until initSDKChannelUrl runs, and setIpAddress does not refresh
 * them. setIpAddress must therefore come first, and initSDKChannelUrl must run again after any
 * change of address; the test support calls them in that order.
 */
package com.weldatra.paysdk.config;

/**
 * The SDK's settings, held in memory; the request URLs follow the ip address once
 * initSDKChannelUrl has run.
 */
public class MCHConstant {
	private static MCHConstant instance;

	/**
	 * Empty until set, so running initSDKChannelUrl first yields bare paths such as
	 * "/pay/show_pay_type".
	 */
	private String ipAddress = "";
	private String mchKey = "";
	private String promoteId = "";
	private String promoteAccount = "";
	private String gameId = "";
	private String gameName = "";
	private String gameAppid = "";
	private String wxAppid = "";

	/**
	 * Null until initSDKChannelUrl runs; the getters below return them as they are.
	 */
	private String showPayTypeUrl;
	private String jbyOrderInfoUrl;
	private String addPTBRecordURL;
	private String platformUserPhoneRegisterUrl;
	private String userBindPhoneUrl;
	private String packReceiveUrl;

	public static MCHConstant getInstance() {
		if (instance == null) {
			instance = new MCHConstant();
		}
		return instance;
	}

	public void initSDKChannelUrl() {
		showPayTypeUrl = ipAddress + "/pay/show_pay_type";
		jbyOrderInfoUrl = ipAddress + "/pay/jby_order_info";
		addPTBRecordURL = ipAddress + "/pay/add_ptb_record";
		platformUserPhoneRegisterUrl = ipAddress + "/user/phone_register";
		userBindPhoneUrl = ipAddress + "/user/bind_phone";
		packReceiveUrl = ipAddress + "/gift/receive_pack";
	}

	public String getShowPayTypeUrl() {
		return showPayTypeUrl;
	}

	public String getJbyOrderInfoUrl() {
		return jbyOrderInfoUrl;
	}

	public String getAddPTBRecordURL() {
		return addPTBRecordURL;
	}

	public String getPlatformUserPhoneRegisterUrl() {
		return platformUserPhoneRegisterUrl;
	}

	public String getUserBindPhoneUrl() {
		return userBindPhoneUrl;
	}

	public String getPackReceiveUrl() {
		return packReceiveUrl;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getMCHKEY() {
		return mchKey;
	}

	public void setMCHKEY(String mchKey) {
		this.mchKey = mchKey;
	}

	public String getPromoteId() {
		return promoteId;
	}

	public void setPromoteId(String promoteId) {
		this.promoteId = promoteId;
	}

	public String getPromoteAccount() {
		return promoteAccount;
	}

	public void setPromoteAccount(String promoteAccount) {
		this.promoteAccount = promoteAccount;
	}

	public String getGameId() {
		return gameId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getGameAppid() {
		return gameAppid;
	}

	public void setGameAppid(String gameAppid) {
		this.gameAppid = gameAppid;
	}

	public String getWxAppId() {
		return wxAppid;
	}

	public void setWXAppid(String wxAppid) {
		this.wxAppid = wxAppid;
	}
}
