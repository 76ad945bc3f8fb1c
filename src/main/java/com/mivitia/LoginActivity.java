package com.mivitia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.mivitia.fragments.PickLeagueFragment;
import com.mivitia.fragments.StartUpFragment;
import com.mivitia.fragments.StoredLoginFragment;
import com.mivitia.fragments.ViewPagerFragment;
import com.mivitia.utils.PrefUtils;

/**
 * The launcher: hosts the login screens in a ViewPagerFragment. With a login stored in the prefs
 * it logs in by itself (StoredLoginFragment), else it shows the start-up screen.
 */
public class LoginActivity extends FragmentActivity {

	/** Options for starting FacebookLoginActivity (StartUpFragment). */
	public static Bundle fbArgs = new Bundle();

	private static final String TAG_LOGIN = "LoginSection";
	/** Request code of FacebookLoginActivity's result. */
	private static final int FACEBOOK_REQUEST_CODE = 99;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			// clearLoginPrefs writes "!" where a login was
			boolean stored = !PrefUtils.getFromPrefs(this, PrefUtils.PREFS_USER_TYPE, "!").equals("!");
			String page = stored ? StoredLoginFragment.class.getName() : StartUpFragment.class.getName();
			ViewPagerFragment login = ViewPagerFragment.createInstance(new String[] { page }, new String[] { "Login" }, new Bundle());
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, login, TAG_LOGIN).commit();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		XpertelvenApplication.activityResumed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		XpertelvenApplication.activityPaused();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == FACEBOOK_REQUEST_CODE) {
			ViewPagerFragment login = (ViewPagerFragment) getSupportFragmentManager().findFragmentByTag(TAG_LOGIN);
			if (login == null) {
				return;
			}
			login.onActivityResult(requestCode, resultCode, data);
			// A Facebook user with no team goes on to the league picker, as the other logins do
			if (resultCode == RESULT_OK && data != null && data.getBooleanExtra("args_is_new_team", false)) {
				Bundle args = new Bundle();
				args.putBoolean("args_is_new_team", true);
				login.showSlideInFragment(new String[] { PickLeagueFragment.class.getName() }, new String[] { "Pick League" }, args);
			}
		}
	}
}
