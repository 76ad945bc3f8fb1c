/*
 * Stand-in for the AdColony 2.x class com.jirbo.adcolony.AdColonyVideoAd: a video ad. No video is
 * fetched or played: show() reports the ad started and then its attempt finished as shown (not
 * skipped, not canceled), both on the main thread. Not the real SDK.
 */
package com.jirbo.adcolony;

import android.os.Handler;
import android.os.Looper;

public class AdColonyVideoAd extends AdColonyAd {
	private AdColonyAdListener mListener;

	public AdColonyVideoAd() {
	}

	public AdColonyVideoAd withListener(AdColonyAdListener listener) {
		mListener = listener;
		return this;
	}

	public void show() {
		final AdColonyAdListener listener = mListener;
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdColonyAdStarted(AdColonyVideoAd.this);
				}
			}
		});
		handler.post(new Runnable() {
			@Override
			public void run() {
				mShown = true;
				if (listener != null) {
					listener.onAdColonyAdAttemptFinished(AdColonyVideoAd.this);
				}
			}
		});
	}
}
