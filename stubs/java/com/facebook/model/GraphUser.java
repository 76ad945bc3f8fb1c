/*
 * Stand-in for the Facebook Android SDK 3.x interface com.facebook.model.GraphUser: the user read
 * by Request.newMeRequest. Not the real SDK.
 */
package com.facebook.model;

public interface GraphUser {
	String getId();

	String getName();
}
