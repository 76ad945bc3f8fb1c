/*
 * Runs one HTTP request off the UI thread and turns the JSON reply into a model object for an
 * Android loader. A constructor fixes the URL, method, extra headers, optional body and target
 * class. onStartLoading starts loadInBackground, which sends fixed protocol headers, handles a 401
 * reply, and picks up side-channel response headers. Some of those headers update the current user
 * and others go into a static map shared by every loader. The body is then parsed with Gson into
 * Maintenance or the configured class, and deliverResult keeps the result in mModel.
 */
package com.mivitia.loaders;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.AsyncTaskLoader;

import ch.boye.httpclientandroidlib.Header;
import ch.boye.httpclientandroidlib.HttpEntity;
import ch.boye.httpclientandroidlib.client.methods.CloseableHttpResponse;
import ch.boye.httpclientandroidlib.client.methods.HttpGet;
import ch.boye.httpclientandroidlib.client.methods.HttpPost;
import ch.boye.httpclientandroidlib.client.methods.HttpRequestBase;
import ch.boye.httpclientandroidlib.entity.StringEntity;
import ch.boye.httpclientandroidlib.impl.client.CloseableHttpClient;
import ch.boye.httpclientandroidlib.impl.client.HttpClients;
import ch.boye.httpclientandroidlib.util.EntityUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mivitia.Constants;
import com.mivitia.LoginActivity;
import com.mivitia.MainActivity;
import com.mivitia.fragments.LoaderFragment;
import com.mivitia.models.maintenance.Maintenance;
import com.mivitia.models.products.Xcoins;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.utils.PrefUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

public class JsonLoader extends AsyncTaskLoader<Object> {

	/**
	 * Response headers kept across all loader instances; written inside a block locked on
	 * JsonLoader.class, the same monitor the static synchronized accessors below use.
	 */
	private static HashMap<String, String> mSavedHeaders = new HashMap<String, String>();
	/**
	 * Flat list of alternating header names and values, so it must have an even length:
	 * ["Lang","en","Auth","x"] adds two headers.
	 */
	private ArrayList<String> mHeaders;
	private String mUrl;
	private String mMethod;
	private Class mModelClass;
	private String mBody;
	/**
	 * Last delivered result, or the empty instance built by the six-argument constructor.
	 */
	private Object mModel;
	private final Activity mActivity;
	/**
	 * Gates delivering mModel from onStartLoading without a new request.
	 */
	private boolean mAllowCache = false;

	public JsonLoader(Activity activity, String url, String method, ArrayList<String> headerNameValuePairs, Class modelClass) {
		super(activity);
		mUrl = url;
		mMethod = method;
		mHeaders = headerNameValuePairs;
		mActivity = activity;
		mModelClass = modelClass;
	}

	/**
	 * Constructor for post!
	 */
	public JsonLoader(Activity activity, String url, String method, ArrayList<String> headerNameValuePairs, String body) {
		super(activity);
		mUrl = url;
		mMethod = method;
		mHeaders = headerNameValuePairs;
		mActivity = activity;
		mBody = body;
		mModelClass = StatusInfo.class;
		mAllowCache = false;
	}

	/**
	 * Creates an initial instance of the model class; caching stays disabled.
	 */
	public JsonLoader(Activity activity, String url, String method, ArrayList<String> headerNameValuePairs, String body, Class modelClass) {
		// Parent setup must come first as a constructor call; the context is the activity.
		super(activity);
		mActivity = activity;
		System.out.println("Create JsonLoader for: " + url);
		mUrl = url;
		mMethod = method;
		mHeaders = headerNameValuePairs;
		mBody = body;
		mModelClass = modelClass;
		try {
			// Needs a public no-argument constructor; if instantiation fails, the error is printed
			// and mModel stays null.
			mModel = modelClass.newInstance();
			System.out.println("Modle: " + mModelClass.getName());
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}

		mAllowCache = false;
	}

	@Override
	protected void onStartLoading() {
		super.onStartLoading();

		System.out.println("JsonLoader.onStartLoading, mAllowCache: " + mAllowCache);
		// A cached model is redelivered only when caching is on; otherwise a fresh network load is
		// started.
		if(mModel != null && mAllowCache) {
			System.out.println("Deliver existing data model from loader: " + mUrl);
			this.deliverResult(mModel);
		} else {
			System.out.println("is started: "+ isStarted());
			if(isStarted()) {
				forceLoad();
			} else {
				startLoading();
			}
		}
	}

	@Override
	public void deliverResult(Object data) {
		System.out.println("JsonLoader.deliverResult; Deliver result for url: " + mUrl);
		// Stored so a later start can redeliver it when caching is allowed.
		mModel = data;
		super.deliverResult(data);
	}

	@Override
	public Object loadInBackground() {

		System.out.println("JsonLoader.loadInBackground: " + mUrl);
		// Stays null on any failure path, so callers must treat null as "no data".
		Object model = null;

		CloseableHttpClient httpclient = HttpClients.createDefault();
		HttpRequestBase httpRequest;
		// Any method other than GET, including null, becomes a POST.
		if ("GET".equalsIgnoreCase(mMethod)) {
			httpRequest = new HttpGet(mUrl);
		} else {
			httpRequest = new HttpPost(mUrl);
		}
		httpRequest.addHeader("Accept", "*/*");
		httpRequest.setHeader("Content-type", "application/json");
		httpRequest.setHeader("Api-Protocol", "3");
		httpRequest.setHeader("App-Version", Constants.APP_VERSION);
		System.out.println("App-Version "+Constants.APP_VERSION);
		httpRequest.setHeader("Platform", "Android");
		// Caller headers are added after the fixed ones, so a duplicate name yields two header
		// lines rather than a replacement.
		if (mHeaders != null) {
			for (int i = 0; i < mHeaders.size(); i += 2) {
				String name = mHeaders.get(i);
				String value = mHeaders.get(i + 1);
				httpRequest.addHeader(name, value);
			}
		}
		// The body is attached by casting the request to HttpPost.
		if (mBody != null) {
			try {
				((HttpPost) httpRequest).setEntity(new StringEntity(mBody, "UTF8"));
				System.out.println("Post body: " + mBody);
			} catch (UnsupportedEncodingException e1) {
				System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!1");
				e1.printStackTrace();
				return null;
			}
		}

		try {
			CloseableHttpResponse response = httpclient.execute(httpRequest);
			try {
				System.out.println("xpert11: response status line" + response.getStatusLine());

				// On 401 the stored login is cleared first. Then the behaviour depends on the
				// activity type.
				if (response.getStatusLine().getStatusCode() == 401) {

					PrefUtils.clearLoginPrefs(mActivity);
					if (mActivity instanceof MainActivity) {
						// Schedule a restart into the login screen and kill the process
						Intent mStartActivity = new Intent(mActivity, LoginActivity.class);
						int mPendingIntentId = 123456;
						// FLAG_CANCEL_CURRENT replaces any pending restart with the same id, so
						// repeated 401s schedule one launch.
						PendingIntent mPendingIntent = PendingIntent.getActivity(mActivity, mPendingIntentId, mStartActivity,
								PendingIntent.FLAG_CANCEL_CURRENT);
						AlarmManager mgr = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
						// Fires the login screen 100 ms later, which gives System.exit time to end
						// the process before the relaunch.
						mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
						System.exit(0);

					} else if (mActivity instanceof LoginActivity) {
						// The login screen receives the Integer 401 instead of a model. Other
						// activity types fall through and parse the body as usual.
						model = 401;
						return model;
					}
				}

				HttpEntity entity = response.getEntity();

				Header maintenance = response.getFirstHeader("Maintenance");
                Header Update_Required = response.getFirstHeader("Update-Required");

                // Either flag set to the exact string "true" makes the body parse as Maintenance
                // whatever model class was requested.
                if ((Update_Required != null && Update_Required.getValue().equals("true")) || (maintenance != null && maintenance.getValue().equals("true"))) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent()));
                    Gson gson = new Gson();
                    model = gson.fromJson(reader, Maintenance.class);

                } else {

					Header teamecon = response.getFirstHeader("Team-Econ");
					if (teamecon != null && MainActivity.getUser_2() != null) {
						// A non-numeric value throws NumberFormatException, which the outer catch
						// swallows, so the load returns null.
						MainActivity.getUser_2().setTeamEcon(Integer.parseInt(teamecon.getValue()));
					}

					Header xcoins = response.getFirstHeader("X-Coins");
					if (xcoins != null && MainActivity.getUser_2() != null) {
						MainActivity.getUser_2().setXcoins(Integer.parseInt(xcoins.getValue()));
					}

					// Locks on the class so these puts never interleave with getmSavedHeaders or
					// setSavedHeaders on another thread.
					synchronized (JsonLoader.class) {
						Header logins = response.getFirstHeader("Logins");
						if (logins != null) {
							System.out.println("Got Login");
							mSavedHeaders.put("Logins", logins.getValue());
						}

						Header X_Coin_Bonus = response.getFirstHeader("X-Coin-Bonus");
						if (X_Coin_Bonus != null) {
							System.out.println("Got bonus");
							mSavedHeaders.put("X-Coin-Bonus", X_Coin_Bonus.getValue());
						}

						Header X_Coin_Bonus_Type = response.getFirstHeader("X-Coin-Bonus-Type");
						if (X_Coin_Bonus_Type != null) {
							System.out.println("Got bonus type");
							mSavedHeaders.put("X-Coin-Bonus-Type", X_Coin_Bonus_Type.getValue());
						}
						Header NewGame = response.getFirstHeader("New-Game");
						// New-Game is recorded only while the fragment's block flag is false.
						if (NewGame != null && !LoaderFragment.mBlockNewGamePlayed) {
							System.out.println("Got NEW GAME");
							mSavedHeaders.put("New-Game", NewGame.getValue());
						}
					}

					BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent()));
					// With no model class the body is only printed and the result stays null.
					if (mModelClass == null) {
						String line;
						while ((line = reader.readLine()) != null) {
							System.out.println("xpert11: " + line);
						}

					} else {
						try {
							// A throwaway Xcoins instance tests whether the target class is Xcoins
							// or a subclass.
							if (mModelClass.isInstance(new Xcoins())) {
								// The Xcoins response is wrapped in an object before parsing
								System.out.println("Special!");
								String line;
								String customJson = "";
								while ((line = reader.readLine()) != null) {
									customJson = customJson + line;
								}
								// Lines are joined without separators and wrapped as an object, so
								// a reply [1,2] parses as {xcoin:[1,2]}.
								customJson = "{xcoin:" + customJson + "}";
								Gson gson = new Gson();
								model = gson.fromJson(customJson, mModelClass);

							} else {
								Gson gson = new Gson();
								model = gson.fromJson(reader, mModelClass);
							}
						} catch (JsonSyntaxException jSonE) {
							// The reader may already be partly consumed by Gson, so only the
							// unread rest of the body gets printed.
							String line;
							while ((line = reader.readLine()) != null) {
								System.out.println("JSON SYNTAX EXCEPTION: " + line);
							}
							System.out.println(this.getClass().getName() + "\n Message:" + jSonE.getMessage() + "\n Json syntax error : " + jSonE.toString());
							jSonE.printStackTrace();
						} catch(OutOfMemoryError e) {}

					}

					// Drains the entity so the connection is released before response.close.
					EntityUtils.consume(entity);
				}
			} finally {
				response.close();
			}
		} catch (UnknownHostException unknownHostException) {
			System.out.println("UnknownHostException bad WIFI?");
			unknownHostException.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// The client is created per call, so it is closed on every path, including early
				// returns.
				httpclient.close();
			} catch (IOException closeException) {
				closeException.printStackTrace();
			}
		}

		return model;

	}

	/**
	 * Returns the live shared map, not a copy.
	 */
	public static synchronized HashMap<String, String> getmSavedHeaders() {
		return mSavedHeaders;
	}

	public static synchronized void setSavedHeaders(HashMap<String, String> headers) {
		mSavedHeaders = headers;
	}
}
