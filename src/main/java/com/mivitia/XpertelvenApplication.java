package com.mivitia;

import android.app.Application;

/**
 * The application. Keeps whether one of the app's activities is in front: the activities report
 * their resume and pause, and the push service only posts a notification while none is visible.
 */
public class XpertelvenApplication extends Application {

	private static boolean sActivityVisible;

	public static boolean isActivityVisible() {
		return sActivityVisible;
	}

	public static void activityResumed() {
		sActivityVisible = true;
	}

	public static void activityPaused() {
		sActivityVisible = false;
	}
}
