/*
 * Stand-in for the Facebook Android SDK 3.x class com.facebook.Session: the sign-in session. No
 * network and no login screen: a session opens when the app asks it to, as a fixed stand-in user,
 * and closes on closeAndClearTokenInformation(). The token of an opened session is kept in the
 * app's shared preferences, so that openActiveSessionFromCache can reopen it. Not the real SDK.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Session {
	static final String USER_ID = "100000000000001";
	static final String USER_NAME = "Stand-in User";

	private static final String PREFS_NAME = "com.facebook.standin.Session";
	private static final String PREF_TOKEN = "token";
	private static final String PREF_PERMISSIONS = "permissions";
	private static final String DEFAULT_PERMISSION = "public_profile";

	private static Session sActiveSession;

	private final Context mContext;
	private SessionState mState = SessionState.CREATED;
	private String mAccessToken;
	private final List<String> mPermissions = new ArrayList<String>();

	/**
	 * Told of the state of a session opened by openActiveSession.
	 */
	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	/**
	 * Read permissions asked for by an open session.
	 */
	public static class NewPermissionsRequest {
		private final List<String> mPermissions;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			mPermissions = permissions;
		}
	}

	public Session(Context context) {
		mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static Session getActiveSession() {
		return sActiveSession;
	}

	public static void setActiveSession(Session session) {
		sActiveSession = session;
	}

	/**
	 * Opens the stand-in user's session, makes it the active one, and calls the callback with
	 * OPENED on the main thread. allowLoginUI does not matter, as there is no login screen.
	 */
	public static Session openActiveSession(Activity activity, boolean allowLoginUI, final StatusCallback callback) {
		final Session session = new Session(activity);
		session.open(Collections.singletonList(DEFAULT_PERMISSION));
		setActiveSession(session);
		if (callback != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.call(session, session.getState(), null);
				}
			});
		}
		return session;
	}

	/**
	 * Reopens the session kept by an earlier open and makes it the active one. Returns null, and
	 * leaves the active session as it is, when none is kept.
	 */
	public static Session openActiveSessionFromCache(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		if (prefs.getString(PREF_TOKEN, null) == null) {
			return null;
		}
		Session session = new Session(context);
		String permissions = prefs.getString(PREF_PERMISSIONS, DEFAULT_PERMISSION);
		session.open(Arrays.asList(TextUtils.split(permissions, ",")));
		setActiveSession(session);
		return session;
	}

	public SessionState getState() {
		return mState;
	}

	public boolean isOpened() {
		return mState.isOpened();
	}

	public boolean isClosed() {
		return mState.isClosed();
	}

	/**
	 * The token of an open session, made from the stand-in user's id; null otherwise.
	 */
	public String getAccessToken() {
		return mAccessToken;
	}

	public List<String> getPermissions() {
		return new ArrayList<String>(mPermissions);
	}

	/**
	 * Grants the asked permissions at once to an open session. A session that is not open is left
	 * as it is.
	 */
	public void requestNewReadPermissions(NewPermissionsRequest newPermissionsRequest) {
		if (!isOpened() || newPermissionsRequest == null || newPermissionsRequest.mPermissions == null) {
			return;
		}
		for (String permission : newPermissionsRequest.mPermissions) {
			if (!mPermissions.contains(permission)) {
				mPermissions.add(permission);
			}
		}
		save();
	}

	/**
	 * The stand-in starts no activity, so no result belongs to it.
	 */
	public boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void closeAndClearTokenInformation() {
		mState = SessionState.CLOSED;
		mAccessToken = null;
		mPermissions.clear();
		mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().commit();
	}

	private void open(List<String> permissions) {
		mState = SessionState.OPENED;
		mAccessToken = "standin-token-" + USER_ID;
		mPermissions.clear();
		for (String permission : permissions) {
			if (!TextUtils.isEmpty(permission) && !mPermissions.contains(permission)) {
				mPermissions.add(permission);
			}
		}
		save();
	}

	private void save() {
		mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString(PREF_TOKEN, mAccessToken)
				.putString(PREF_PERMISSIONS, TextUtils.join(",", mPermissions))
				.commit();
	}
}
