/*
 * Logs in automatically with credentials kept in preferences as soon as the fragment is created,
 * through a JsonLoader POST whose settings travel in the arguments bundle. A stored user type of
 * "1" logs in as a guest with the device's ANDROID_ID; any other type sends the stored username
 * and password as Gson-serialised LoginInfo. onLoadFinished checks the returned UserInfo,
 * registers the User with MainActivity, and then either opens league picking for an account
 * without teams or starts MainActivity with a team id and ends the process. A rejected login
 * clears the stored credentials and schedules LoginActivity before exiting, and Maintenance
 * results open a maintenance or upgrade popup.
 */
package com.mivitia.fragments;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mivitia.LoginActivity;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.loaders.JsonLoader;
import com.mivitia.mixpanel.TrackManager;
import com.mivitia.models.login.LoginInfo;
import com.mivitia.models.teamlist.Team;
import com.mivitia.models.login.UserInfo;
import com.mivitia.models.maintenance.Maintenance;
import com.mivitia.user.User;
import com.mivitia.utils.PrefUtils;

import java.util.ArrayList;

public class StoredLoginFragment extends BaseFragment implements
		LoaderManager.LoaderCallbacks<Object> {

	public static final String TITLE = "Login";
	/**
	 * Loader id taken from the hash of the endpoint URL, so guest and normal logins use different
	 * ids.
	 */
	int id;
	LoginInfo mLoginInfo;
	View mView;

	/**
	 * Bound to the thread that creates the fragment; onLoadFinished sends message 0 so that league
	 * picking opens on a later message rather than inside the loader callback.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			Bundle args = new Bundle();
			args.putBoolean("args_is_new_team", true);
			showSlideInFragment(
					new String[] { PickLeagueFragment.class.getName() },
					new String[] { "Pick League" },
					args);
		}

	};

	/**
	 * The parameter names do not match the contents: values carries the URL and header carries the
	 * HTTP method.
	 */
	public void setupArguments(String title, String values, String header,
			String modelName) {

		super.setupFragment(title);

		getArguments().putString("args_url", values);
		getArguments().putString("args_method", header);
		getArguments().putString("args_model_class_name", modelName);

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		hideTab();

		if (PrefUtils.getFromPrefs(getActivity().getApplicationContext(),
				"_USER_TYPE", "").equals("1")) {

			id = "https://api.fantasyleague.example/api/loginGuest".hashCode();
			setupArguments(TITLE,
					"https://api.fantasyleague.example/api/loginGuest", "POST",
					UserInfo.class.getName());

			MainActivity.setFacebookLogin(false);

			String android_id = Settings.Secure.getString(getActivity()
					.getContentResolver(), Settings.Secure.ANDROID_ID);
			// Wraps the id in quotes so the body is a JSON string literal rather than an object.
			String json = String.format("\"%s\"", android_id);
			System.out.println("Send this: " + json);
			getArguments().putString("args_body", json);
			// The device id is the guest's password, which the User object gets on success.
			getArguments().putString("args_password", android_id);

			// The guest path always restarts, discarding any loader already registered under this
			// id.
			getActivity().getSupportLoaderManager().restartLoader(id,
					getArguments(), this);

		} else {

			id = "https://api.fantasyleague.example/api/login".hashCode();

			setupArguments(TITLE, "https://api.fantasyleague.example/api/login",
					"POST", UserInfo.class.getName());

			mLoginInfo = new LoginInfo();
			mLoginInfo.setUsername(PrefUtils.getFromPrefs(
					getActivity().getApplicationContext(),
					"_USERNAME", ""));
			getArguments().putString(
					"args_username",
					PrefUtils.getFromPrefs(getActivity()
							.getApplicationContext(), "_USERNAME",
							""));

			mLoginInfo.setPassword(PrefUtils.getFromPrefs(
					getActivity().getApplicationContext(),
					"_PASSWORD", ""));
			getArguments().putString(
					"args_password",
					PrefUtils.getFromPrefs(getActivity()
							.getApplicationContext(), "_PASSWORD",
							""));

			Gson gson = new Gson();
			String json = gson.toJson(mLoginInfo);
			// The body holds the password, so it is not logged
			System.out.println("Send login request");

			getArguments().putString("args_body", json);
			// This flag and the credentials stay in the arguments bundle that is later passed to
			// MainActivity as intent extras.
			getArguments().putBoolean("args_save_and_return", true);

			startLoader();

		}

	}

	/**
	 * initLoader would reuse an existing loader and ignore the new arguments, so a loader that
	 * already exists is restarted instead.
	 */
	public void startLoader() {
		System.out.println("initLoader, https://api.fantasyleague.example/api/login, " + id);
		Loader<Object> object = getActivity().getSupportLoaderManager().getLoader(
				id);
		if (object == null) {
			getActivity().getSupportLoaderManager().initLoader(id,
					getArguments(), this);
		} else {
			getActivity().getSupportLoaderManager().restartLoader(id,
					getArguments(), this);
		}

	}

	/**
	 * Clears the stored credentials before finishing, so the next launch does not try this
	 * automatic login again.
	 */
	private void cancleLogin() {
		System.out.println("abandon ship!");
		PrefUtils.clearLoginPrefs(getActivity());
		getActivity().finish();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.fragment_stored_login, null);
		setBackground(R.drawable.background_login);

		mView.findViewById(R.id.cancelBtn).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						System.out.println("abandon ship!");
						cancleLogin();
					}
				});

		return mView;

	}

	@Override
	public void onLoadFinished(Loader<Object> arg0, Object result) {

		System.out.println("finish");

		// After a failed request the fragment stays on screen with only an error popup; nothing
		// retries automatically.
		if (result == null) {
			getLoaderManager().destroyLoader(arg0.getId());
			showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again));

		} else {

			if (result instanceof UserInfo) {

				System.out.println("UserInfo");

				UserInfo loginResponse = (UserInfo) result;

				// A null username in the response means the server rejected the credentials.
				if (loginResponse.getUsername() == null) {
					PrefUtils.clearLoginPrefs(getActivity());

					System.out.println("Failed to login");
					Toast.makeText(getActivity(), "Failed to login",
							Toast.LENGTH_LONG).show();

					goToLogin();

				} else {
					// Accept the stored user, or a guest account of guest type 1
					if (loginResponse.getUsername().equalsIgnoreCase(
							getArguments().getString("args_username"))
							|| (loginResponse.getUsername().startsWith("Guest") && loginResponse.getUserType().equals(1))) {

						System.out.println("Logged in as "
								+ loginResponse.getUsername());
						// The password comes from the arguments, which hold either the stored
						// password or the device id.
						User user = new User(loginResponse.getUsername(),
								getArguments().getString("args_password"),
								String.valueOf(loginResponse.getUserType()));
						MainActivity.setmUser(user);
						MainActivity.setLang(loginResponse.getLanguage());

						if (loginResponse.getSignInOrigin() != null)
							if (loginResponse.getSignInOrigin().equals(10))
								PrefUtils.saveKey(getActivity().getApplicationContext(), "_SHOW_TUTORIAL", true);

						// An account with no teams goes to league picking; all others go straight
						// to the main screen.
						if (loginResponse.getTeams().isEmpty()) {
							TrackManager.track(loginResponse.getUsername(),
									true, loginResponse.getLanguage());
							handler.sendEmptyMessage(0);
						} else {
							TrackManager.track(loginResponse.getUsername(),
									false, loginResponse.getLanguage());

							// "-0" marks a missing saved team; in that case the first team in the
							// response is chosen and stored for later logins.
							String teamId = PrefUtils.getFromPrefs(
									getActivity().getApplicationContext(),
									"_TEAM_ID", "-0");
							if (teamId.equals("-0")) {
								teamId = String.valueOf(loginResponse.getTeams()
										.get(0).getId());
								getArguments().putString("args_team_id", teamId);
								PrefUtils
										.saveToPrefs(getActivity()
												.getApplicationContext(),
												"_TEAM_ID", teamId);
							} else {
								getArguments().putString("args_team_id", teamId);
							}
							// start new activity
							Intent intent = new Intent(getActivity(),
									MainActivity.class);
							// Forwards every argument, including the chosen team id, to
							// MainActivity.
							intent.putExtras(getArguments());
							getActivity().startActivity(intent);
							System.exit(0);
						}

					} else {
						System.out.println("Failed to login as "
								+ loginResponse.getUsername());
						PrefUtils
								.clearLoginPrefs(getActivity());
						
						goToLogin();
					}
				}

			} else if (result instanceof Maintenance) {

				Maintenance maintenance = (Maintenance) result;

				// Type 1 shows a maintenance notice with its date and type 2 asks for an app
				// upgrade; any other type does nothing.
				if (maintenance.getType().equals(1)) {

					showPopupMaintenance(maintenance.getHeader(),
							maintenance.getBody(), maintenance.getDate());

				} else if (maintenance.getType().equals(2)) {

					showUpgradeApp(maintenance.getHeader(),
							maintenance.getBody());

				}
			}
		}

	}

	/**
	 * Schedules LoginActivity for 100 ms from now with an RTC alarm, then exits;
	 * FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code.
	 */
	private void goToLogin() {
		Intent mStartActivity = new Intent(getActivity(), LoginActivity.class);
		int mPendingIntentId = 123456;
		PendingIntent mPendingIntent = PendingIntent.getActivity(getActivity(),
				mPendingIntentId, mStartActivity,
				PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager mgr = (AlarmManager) getActivity().getSystemService(
				Context.ALARM_SERVICE);
		// Relaunch the login screen shortly after the process exits
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100,
				mPendingIntent);
		System.exit(0);
	}

	@Override
	public void onLoaderReset(Loader<Object> arg0) {
	}

	/**
	 * Builds the JsonLoader from the argument keys; an unknown class name is logged and leaves
	 * modelClass null, and the header list is always empty.
	 */
	@Override
	public Loader<Object> onCreateLoader(int id, Bundle args) {

		String modelClassName = args.getString("args_model_class_name");
		String modelUrl = args.getString("args_url");
		String modelHeaders = args.getString("args_method");
		Class modelClass = null;

		if (modelClassName != null) {
			try {
				modelClass = Class.forName(modelClassName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		ArrayList<String> headers = new ArrayList<String>();
		Loader<Object> mLoader = new JsonLoader(getActivity(), modelUrl,
				modelHeaders, headers, args.getString("args_body"), modelClass);
		return mLoader;
	}

}
