/*
 * Stand-in for xUtils 2's HttpRequest (com.lidroid.xutils): the one method the project sends.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {
	public enum HttpMethod {
		/**
		 * Only POST here; xUtils also has GET, PUT and others.
		 */
		POST
	}
}
