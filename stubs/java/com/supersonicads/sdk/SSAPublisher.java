/*
 * Stand-in for the SupersonicAds SDK class com.supersonicads.sdk.SSAPublisher: the offer wall where
 * users earn in-app currency. The stand-in opens nothing and reports nothing to the listener. Not
 * the real SDK.
 */
package com.supersonicads.sdk;

import android.util.Log;

import com.supersonicads.sdk.listeners.OnOfferWallListener;

import java.util.Map;

public class SSAPublisher {
	private static final String TAG = "StandInSSAPublisher";

	public SSAPublisher() {
	}

	public void showOfferWall(String appKey, String userId, Map<String, String> extraParameters, OnOfferWallListener listener) {
		Log.i(TAG, "showOfferWall for user " + userId + ": no offer wall in this build");
	}
}
