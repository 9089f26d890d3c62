/*
 * Hands out one shared MCApi, created lazily on the first getMCApi call.
 */
package com.weldatra.open;

public class MCApiFactory {
	private static MCApi mcApi;

	public static MCApi getMCApi() {
		if (mcApi == null) {
			mcApi = new MCApi();
		}
		return mcApi;
	}
}
