/*
 * Stand-in for the Facebook Android SDK 3.x class com.facebook.Request: a Graph API call. Nothing
 * is sent: executeAsync() completes the callback on the main thread with a Response, and a
 * "me" request answers the stand-in user of an open session. Not the real SDK.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.model.GraphUser;

public class Request {
	private static final String TAG = "StandInRequest";

	private final Session mSession;
	private final String mGraphPath;
	private final HttpMethod mHttpMethod;
	private final Callback mCallback;
	private final GraphUserCallback mGraphUserCallback;

	/**
	 * Told when a request completes.
	 */
	public interface Callback {
		void onCompleted(Response response);
	}

	/**
	 * Told when a "me" request completes; the user is null when the session is not open.
	 */
	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this(session, graphPath, httpMethod, callback, null);
	}

	private Request(Session session, String graphPath, HttpMethod httpMethod, Callback callback,
			GraphUserCallback graphUserCallback) {
		mSession = session;
		mGraphPath = graphPath;
		mHttpMethod = httpMethod != null ? httpMethod : HttpMethod.GET;
		mCallback = callback;
		mGraphUserCallback = graphUserCallback;
	}

	public static Request newMeRequest(Session session, GraphUserCallback callback) {
		return new Request(session, "me", HttpMethod.GET, null, callback);
	}

	public void executeAsync() {
		Log.d(TAG, mHttpMethod + " " + mGraphPath + ": answered without network");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Response response = new Response();
				if (mGraphUserCallback != null) {
					GraphUser user = null;
					if (mSession != null && mSession.isOpened()) {
						user = new StandInUser();
					}
					mGraphUserCallback.onCompleted(user, response);
				}
				if (mCallback != null) {
					mCallback.onCompleted(response);
				}
			}
		});
	}

	private static class StandInUser implements GraphUser {

		@Override
		public String getId() {
			return Session.USER_ID;
		}

		@Override
		public String getName() {
			return Session.USER_NAME;
		}
	}
}
