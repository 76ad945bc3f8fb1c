/*
 * Stand-in for the Facebook Android SDK 3.x class com.facebook.widget.ProfilePictureView: the view
 * of a user's profile picture. No picture is fetched; the view keeps the profile id it is given
 * and shows whatever image it has. Not the real SDK.
 */
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ProfilePictureView extends ImageView {
	private String mProfileId;

	public ProfilePictureView(Context context) {
		super(context);
	}

	public ProfilePictureView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProfileId(String profileId) {
		mProfileId = profileId;
	}
}
