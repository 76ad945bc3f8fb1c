/*
 * Stand-in for the Facebook Android SDK 3.x class com.facebook.Response: the answer handed to a
 * Request's callback. The stand-in sends nothing over the network, so the answer carries
 * no data. Not the real SDK.
 */
package com.facebook;

public class Response {

	Response() {
	}
}
