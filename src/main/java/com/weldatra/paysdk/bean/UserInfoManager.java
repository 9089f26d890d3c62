/*
 * Keeps the signed-in user's id and account in one lazily created instance; both start as empty
 * strings, so they read as "" rather than null until a setter runs.
 */
package com.weldatra.paysdk.bean;

/**
 * The signed-in user.
 */
public class UserInfoManager {
	private static UserInfoManager instance;

	private String userId = "";
	private String account = "";

	public static UserInfoManager getInstance() {
		if (instance == null) {
			instance = new UserInfoManager();
		}
		return instance;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}
}
