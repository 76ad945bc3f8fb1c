/*
 * Opens a Facebook session, then either finishes at once for a connect-only request or fetches the
 * user's Graph profile and posts a game-server login through a JsonLoader. Control runs from the
 * session callback in onCreate to the me-request callback, then to login(), which stores the token
 * in mToken and restarts the loader; onLoadFinished reads mToken back as the password. On success
 * the user, language and Facebook flag go into MainActivity's static state and the prefs. Every
 * path ends in finishWith, so the caller always gets a result.
 */
package com.mivitia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.google.gson.Gson;
import com.mivitia.loaders.JsonLoader;
import com.mivitia.mixpanel.TrackManager;
import com.mivitia.models.login.LoginInfo;
import com.mivitia.models.teamlist.Team;
import com.mivitia.models.login.UserInfo;
import com.mivitia.user.User;
import com.mivitia.utils.PrefUtils;

import java.util.ArrayList;

/**
 * Signs in with Facebook and then logs in to the game server as a Facebook user (type "3"), with
 * the Facebook id as user name and the access token as password. Started for result (request code
 * 99): a user with teams goes on to MainActivity; a user with no team is returned with
 * args_is_new_team; when only connecting (setConnect) the result just says the session is open.
 */
public class FacebookLoginActivity extends FragmentActivity implements LoaderManager.LoaderCallbacks<Object> {

	public static final String FB_LOGIN_EXTRA = "fb_login_extra";
	public static final String FB_CONNECT_EXTRA = "fb_connect_extra";

	private static final String LOGIN_URL = "https://api.game-host.example/api/login";
	/**
	 * Kept with the user, in the prefs and in the user_type extra, so MainActivity and later
	 * launches rebuild a Facebook user.
	 */
	private static final String FACEBOOK_USER_TYPE = "3";

	/**
	 * Static so setConnect can be called before the activity starts; it is cleared once used, so a
	 * later plain login is not taken as connect-only.
	 */
	private static boolean sConnect;

	/**
	 * Holds the token from login() until onLoadFinished, which stores it as the user's password.
	 */
	private String mToken;

	public static void setConnect(boolean connect) {
		sConnect = connect;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Session.openActiveSession(this, true, new Session.StatusCallback() {
			@Override
			public void call(final Session session, SessionState state, Exception exception) {
				// Any state that is not open, including a failure, ends the activity as cancelled.
				if (!state.isOpened()) {
					finishWith(RESULT_CANCELED, null);
					return;
				}
				if (sConnect || getIntent().getBooleanExtra(FB_CONNECT_EXTRA, false)) {
					sConnect = false;
					finishWith(RESULT_OK, new Intent());
					return;
				}
				// The profile arrives asynchronously in onCompleted; a null user is treated as a
				// failed request.
				Request.newMeRequest(session, new Request.GraphUserCallback() {
					@Override
					public void onCompleted(GraphUser user, Response response) {
						if (user == null) {
							finishWith(RESULT_CANCELED, null);
						} else {
							login(user.getId(), session.getAccessToken());
						}
					}
				}).executeAsync();
			}
		});
	}

	private void login(String facebookId, String token) {
		mToken = token;
		LoginInfo loginInfo = new LoginInfo();
		loginInfo.setUsername(facebookId);
		loginInfo.setPassword(token);
		Bundle args = new Bundle();
		args.putString("args_body", new Gson().toJson(loginInfo));
		// The loader id comes from the URL, so restartLoader replaces any earlier login load with
		// this body instead of reusing its old result.
		getSupportLoaderManager().restartLoader(LOGIN_URL.hashCode(), args, this);
	}

	@Override
	public Loader<Object> onCreateLoader(int id, Bundle args) {
		return new JsonLoader(this, LOGIN_URL, "POST", new ArrayList<String>(), args.getString("args_body"), UserInfo.class);
	}

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		// A result that is not a UserInfo, or has no user name, counts as a failed login.
		if (!(data instanceof UserInfo) || ((UserInfo) data).getUsername() == null) {
			finishWith(RESULT_CANCELED, null);
			return;
		}
		UserInfo userInfo = (UserInfo) data;
		// Set before MainActivity starts; its onCreate keeps a non-null user and only sets the
		// team on it.
		MainActivity.setmUser(new User(userInfo.getUsername(), mToken, FACEBOOK_USER_TYPE));
		MainActivity.setLang(userInfo.getLanguage());
		MainActivity.setFacebookLogin(true);
		// Stored so LoginActivity's next launch finds a login and signs in by itself.
		PrefUtils.saveLoginToPrefs(getApplicationContext(), userInfo.getUsername(), mToken, FACEBOOK_USER_TYPE);
		TrackManager.track(userInfo.getUsername(), userInfo.getTeams().isEmpty(), userInfo.getLanguage());
		if (userInfo.getTeams().isEmpty()) {
			// LoginActivity reads this flag and opens the league picker.
			finishWith(RESULT_OK, new Intent().putExtra("args_is_new_team", true));
			return;
		}
		// "-0" marks that no team is saved; then the server's first team is chosen and saved, e.g.
		// teams with ids 7 and 12 give "7".
		String teamId = PrefUtils.getFromPrefs(getApplicationContext(), PrefUtils.PREFS_TEAM_ID, "-0");
		if (teamId.equals("-0")) {
			teamId = String.valueOf(userInfo.getTeams().get(0).getId());
			PrefUtils.saveToPrefs(getApplicationContext(), PrefUtils.PREFS_TEAM_ID, teamId);
		}
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("args_team_id", teamId);
		intent.putExtra("args_is_new_team", false);
		intent.putExtra("args_username", userInfo.getUsername());
		intent.putExtra("args_password", mToken);
		intent.putExtra("user_type", FACEBOOK_USER_TYPE);
		startActivity(intent);
		finishWith(RESULT_OK, new Intent().putExtra("args_is_new_team", false));
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {
	}

	private void finishWith(int resultCode, Intent data) {
		setResult(resultCode, data);
		finish();
	}
}
