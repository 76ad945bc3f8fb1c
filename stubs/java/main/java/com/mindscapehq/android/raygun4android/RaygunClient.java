/*
 * Stand-in for the Raygun4Android class main.java.com.mindscapehq.android.raygun4android.RaygunClient:
 * the crash reporter. Nothing is sent: each report is written to the log (android.util.Log), with
 * the user set last and any tags. Not the real library.
 */
package main.java.com.mindscapehq.android.raygun4android;

import android.util.Log;

import java.util.List;

import main.java.com.mindscapehq.android.raygun4android.messages.RaygunUserInfo;

public class RaygunClient {
	private static final String TAG = "RaygunClient";

	private static RaygunUserInfo sUser;

	public static void SetUser(RaygunUserInfo userInfo) {
		sUser = userInfo;
	}

	public static void Send(Throwable throwable) {
		Send(throwable, null);
	}

	public static void Send(Throwable throwable, List<?> tags) {
		StringBuilder message = new StringBuilder("Crash report");
		if (sUser != null) {
			message.append(" for user ").append(sUser.IsAnonymous ? "(anonymous)" : sUser.Identifier);
		}
		if (tags != null && !tags.isEmpty()) {
			message.append(", tags ").append(tags);
		}
		Log.e(TAG, message.toString(), throwable);
	}
}
