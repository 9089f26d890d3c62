/*
 * Carries one verification code string; code stays null until set.
 */
package com.weldatra.paysdk.bean;

public class VerifyCodeBean {
	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
