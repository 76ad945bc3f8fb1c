/*
 * Stand-in for the Google Play services class com.google.android.gms.gcm.GoogleCloudMessaging: the
 * push-message client. No registration and no connection; it only tells the type of a received
 * intent: a message when the intent's extras carry anything, otherwise none. Not the real
 * library.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class GoogleCloudMessaging {
	public static final String MESSAGE_TYPE_MESSAGE = "gcm";

	private static GoogleCloudMessaging sInstance;

	private GoogleCloudMessaging() {
	}

	public static synchronized GoogleCloudMessaging getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new GoogleCloudMessaging();
		}
		return sInstance;
	}

	/**
	 * MESSAGE_TYPE_MESSAGE for an intent whose extras carry a message, otherwise null.
	 */
	public String getMessageType(Intent intent) {
		if (intent == null) {
			return null;
		}
		Bundle extras = intent.getExtras();
		if (extras == null || extras.isEmpty()) {
			return null;
		}
		return MESSAGE_TYPE_MESSAGE;
	}
}
