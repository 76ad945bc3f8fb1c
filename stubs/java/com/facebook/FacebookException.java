/*
 * Stand-in for the Facebook Android SDK 3.x class com.facebook.FacebookException: the error handed
 * to callbacks such as WebDialog.OnCompleteListener. Not the real SDK.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public FacebookException() {
		super();
	}

	public FacebookException(String message) {
		super(message);
	}
}
