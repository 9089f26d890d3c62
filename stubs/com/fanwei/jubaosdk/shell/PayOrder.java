/*
 * Stand-in for the JBY payment SDK's order (a billing service, not rebuilt here): the fields
 * JbyOrderHttpTask fills from the platform's reply.
 */
package com.fanwei.jubaosdk.shell;

public class PayOrder {
	private String payId;
	private String goodsName;
	private String amount;

	public String getPayId() {
		return payId;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	@Override
	public String toString() {
		return "PayOrder{payId=" + payId + ", goodsName=" + goodsName + ", amount=" + amount + "}";
	}
}
