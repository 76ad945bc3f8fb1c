/*
 * Stand-in for the AdColony 2.x interface com.jirbo.adcolony.AdColonyAdListener: told when an ad
 * starts and when its attempt is over. Not the real SDK.
 */
package com.jirbo.adcolony;

public interface AdColonyAdListener {
	void onAdColonyAdAttemptFinished(AdColonyAd ad);

	void onAdColonyAdStarted(AdColonyAd ad);
}
