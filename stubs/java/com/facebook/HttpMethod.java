/*
 * Stand-in for the Facebook Android SDK 3.x enum com.facebook.HttpMethod: the method of a Graph
 * Request. Not the real SDK.
 */
package com.facebook;

public enum HttpMethod {
	GET,
	POST,
	DELETE
}
