/*
 * Stand-in for the Facebook Android SDK 3.x class com.facebook.widget.WebDialog: the web dialog
 * for app requests. No page is loaded and no window is shown: show() completes at once, on the main
 * thread, as a request dialog does: the key "request" holds a new request id and the keys "to[0]",
 * "to[1]", ... hold the recipients given in the "to" parameter (ids separated by commas), or, without
 * one, the stand-in user's friends, as if all were picked in the dialog's friend list. Without an
 * open session it completes with a FacebookException. Not the real SDK.
 */
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.FacebookException;
import com.facebook.Session;

public class WebDialog extends Dialog {
	/** The stand-in user's Facebook friends. */
	public static final String[] FRIENDS = { "100000000000002", "100000000000003" };

	private final Session mSession;
	private final Bundle mParameters;
	private final OnCompleteListener mOnCompleteListener;

	/**
	 * Told when the dialog completes: values on success, otherwise the error.
	 */
	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	public static class Builder {
		private final Context mContext;
		private final Session mSession;
		private final Bundle mParameters;
		private OnCompleteListener mOnCompleteListener;

		public Builder(Context context, Session session, String action, Bundle parameters) {
			mContext = context;
			mSession = session;
			mParameters = parameters != null ? parameters : new Bundle();
		}

		public Builder setOnCompleteListener(OnCompleteListener listener) {
			mOnCompleteListener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(mContext, mSession, mParameters, mOnCompleteListener);
		}
	}

	private WebDialog(Context context, Session session, Bundle parameters, OnCompleteListener listener) {
		super(context);
		mSession = session;
		mParameters = parameters;
		mOnCompleteListener = listener;
	}

	@Override
	public void show() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (mOnCompleteListener == null) {
					return;
				}
				if (mSession == null || !mSession.isOpened()) {
					mOnCompleteListener.onComplete(null, new FacebookException("Session is not open"));
					return;
				}
				Bundle values = new Bundle();
				values.putString("request", String.valueOf(System.currentTimeMillis()));
				String to = mParameters.containsKey("to") ? mParameters.getString("to") : TextUtils.join(",", FRIENDS);
				if (!TextUtils.isEmpty(to)) {
					int i = 0;
					for (String id : TextUtils.split(to, ",")) {
						if (!TextUtils.isEmpty(id.trim())) {
							values.putString("to[" + i + "]", id.trim());
							i++;
						}
					}
				}
				mOnCompleteListener.onComplete(values, null);
			}
		});
	}
}
