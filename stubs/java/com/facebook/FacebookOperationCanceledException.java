/*
 * Stand-in for the Facebook Android SDK 3.x class com.facebook.FacebookOperationCanceledException:
 * the error reported when the user cancels a dialog. Not the real SDK.
 */
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {
	private static final long serialVersionUID = 1L;

	public FacebookOperationCanceledException() {
		super();
	}

	public FacebookOperationCanceledException(String message) {
		super(message);
	}
}
