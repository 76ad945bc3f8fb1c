/*
 * Stand-in for the Facebook Android SDK 3.x enum com.facebook.SessionState: the states a
 * Session goes through. Not the real SDK.
 */
package com.facebook;

public enum SessionState {
	CREATED,
	OPENED,
	CLOSED;

	public boolean isOpened() {
		return this == OPENED;
	}

	public boolean isClosed() {
		return this == CLOSED;
	}
}
