/*
 * Stand-in for the AdColony 2.x class com.jirbo.adcolony.AdColonyAd: the outcome of one ad
 * attempt, as handed to an AdColonyAdListener. Not the real SDK.
 */
package com.jirbo.adcolony;

public class AdColonyAd {
	boolean mShown;
	boolean mNoFill;
	boolean mCanceled;
	boolean mSkipped;

	AdColonyAd() {
	}

	public boolean shown() {
		return mShown;
	}

	public boolean noFill() {
		return mNoFill;
	}

	public boolean canceled() {
		return mCanceled;
	}

	public boolean skipped() {
		return mSkipped;
	}
}
