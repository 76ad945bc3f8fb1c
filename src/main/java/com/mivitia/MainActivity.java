package com.mivitia;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.LruCache;

import com.android.vending.billing.StandInBillingService;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.mivitia.chat.ChatInterface;
import com.mivitia.fragments.EditShieldFragmanet;
import com.mivitia.fragments.MenuFragment;
import com.mivitia.fragments.ViewPagerFragment;
import com.mivitia.mixpanel.TrackManager;
import com.mivitia.purchase.PurchaseHandler;
import com.mivitia.user.User;
import com.mivitia.utils.LanguageUtils;
import com.mivitia.utils.PrefUtils;
import com.supersonicads.sdk.SSAPublisher;
import com.supersonicads.sdk.listeners.OnOfferWallListener;

import java.io.File;
import java.util.Locale;

/**
 * The main screen, started by the login screens with their arguments as extras. Shows the menu in
 * a top-level ViewPagerFragment; each section the menu opens replaces it on the back stack.
 */
public class MainActivity extends FragmentActivity implements OnOfferWallListener {

	private static final String TAG_MENU = "MenuSection";
	/** SupersonicAds application key (BuyXcoinsFragment's offer wall). */
	private static final String APP_KEY = "mivitia";

	private static User mUser;
	private static boolean mFacebookLogin;
	private static String mLang = "";
	private static ImageLoader mImageLoader;

	private Fragment mCurrentFragment;
	private ChatInterface mChatInterface;
	private SSAPublisher mSsaPub;

	public static ImageLoader getMainImageLoader(Context context) {
		if (mImageLoader == null) {
			// Volley.newRequestQueue would also reach its Apache HTTP stack, which Android 15 lacks
			RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
					new BasicNetwork(new HurlStack()));
			queue.start();
			mImageLoader = new ImageLoader(queue, new ImageLoader.ImageCache() {
				private final LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>(50);

				@Override
				public Bitmap getBitmap(String url) {
					return mCache.get(url);
				}

				@Override
				public void putBitmap(String url, Bitmap bitmap) {
					mCache.put(url, bitmap);
				}
			});
		}
		return mImageLoader;
	}

	public static User getUser_2() {
		return mUser;
	}

	public static void setmUser(User user) {
		mUser = user;
	}

	public static void setFacebookLogin(boolean facebookLogin) {
		mFacebookLogin = facebookLogin;
	}

	/** The server's language code, upper case, or "" when none is set. */
	public static String getLang() {
		return mLang;
	}

	public static void setLang(String lang) {
		mLang = lang == null ? "" : lang;
	}

	public static Locale getLoacale() {
		return mLang.isEmpty() ? Locale.getDefault() : new Locale(mLang.toLowerCase(Locale.US));
	}

	public static String getAppKey() {
		return APP_KEY;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TrackManager.init(this);
		String lang = LanguageUtils.getSavedLanguage(this);
		if (!lang.equals(LanguageUtils.NOT_SAVED_KEY)) {
			LanguageUtils.setLanguage(this, lang);
			setLang(lang.toUpperCase(Locale.US));
		}
		PurchaseHandler.setService(new StandInBillingService());
		mSsaPub = new SSAPublisher();
		Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
		// The login screens end their process after starting this activity, so the user is built
		// again from the stored login, with the team the login picked.
		// A push notification opens the activity for its own team (GcmIntentService).
		String teamId = extras.getString("args_notification_team_id", extras.getString("args_team_id", PrefUtils.getFromPrefs(this, PrefUtils.PREFS_TEAM_ID, "-0")));
		if (mUser == null) {
			mUser = new User(PrefUtils.getFromPrefs(this, PrefUtils.PREFS_LOGIN_USERNAME, ""), PrefUtils.getFromPrefs(this,
					PrefUtils.PREFS_LOGIN_PASSWORD, ""), PrefUtils.getFromPrefs(this, PrefUtils.PREFS_USER_TYPE, ""), teamId);
		} else {
			mUser.setTeamId(teamId);
		}
		if (savedInstanceState == null) {
			// The extras hold the login request's own keys too; with them the menu's GET would be
			// sent as the login's POST (LoaderFragment.onCreateLoader), so they stay behind.
			Bundle menuArgs = new Bundle(extras);
			menuArgs.remove("args_body");
			menuArgs.remove("args_save_and_return");
			loadMenu(menuArgs);
		}
		if (PrefUtils.isKey(this, PrefUtils.PREFS_CHAT_ENABLED)) {
			turnOnChat();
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
	protected void onDestroy() {
		super.onDestroy();
		stopChat();
		TrackManager.flush();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PurchaseHandler.BUY_REQUEST_CODE) {
			PurchaseHandler.purchaseResult(this, resultCode, data);
		} else if (mCurrentFragment != null) {
			mCurrentFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	public Fragment getCurrentFragment() {
		return mCurrentFragment;
	}

	/** Puts a section over the menu; back (or gotoMain) returns to the menu. */
	public void showFragment(ViewPagerFragment fragment, String tag) {
		mCurrentFragment = fragment;
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, tag).addToBackStack(tag).commit();
	}

	/** Builds the menu anew with the given arguments, dropping every section over it. */
	public void loadMenu(Bundle args) {
		getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		ViewPagerFragment menu = ViewPagerFragment.createInstance(new String[] { MenuFragment.class.getName() }, new String[] { "" }, args);
		mCurrentFragment = menu;
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, menu, TAG_MENU).commit();
		// A new team first gets its shield and kits made: the shield editor goes on to the kit
		// editor, which loads the menu again with args_override_intetn_new_team
		if (args.getBoolean("args_is_new_team") && !args.getBoolean("args_override_intetn_new_team")) {
			showFragment(ViewPagerFragment.createInstance(new String[] { EditShieldFragmanet.class.getName() }, new String[] { "" },
					new Bundle(args)), "NewTeamSection");
		}
	}

	/** Back to the menu. */
	public void gotoMain() {
		getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		mCurrentFragment = getSupportFragmentManager().findFragmentByTag(TAG_MENU);
	}

	/** Closes the top slide-up as its Close button does; a section with nothing over it goes back to the menu. */
	@Override
	public void onBackPressed() {
		int count = getSupportFragmentManager().getBackStackEntryCount();
		String top = count == 0 ? null : getSupportFragmentManager().getBackStackEntryAt(count - 1).getName();
		if ("slideup".equals(top)) {
			((ViewPagerFragment) mCurrentFragment).hideSlideUpFragment();
			return;
		} else if ("replaceslideup".equals(top)) {
			((ViewPagerFragment) mCurrentFragment).hideReplaceslideUpFragment();
			return;
		}
		super.onBackPressed();
		if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
			mCurrentFragment = getSupportFragmentManager().findFragmentByTag(TAG_MENU);
		}
	}

	/** Forgets the user after the login was cleared. */
	public void signOut() {
		stopChat();
		mUser = null;
		mFacebookLogin = false;
	}

	public ChatInterface getChatInterface() {
		return mChatInterface;
	}

	/** Turns the chat on, now and at later starts (the chat screen and settings read the pref). */
	public void turnOnChat() {
		PrefUtils.saveKey(this, PrefUtils.PREFS_CHAT_ENABLED, true);
		if (mChatInterface == null) {
			mChatInterface = new ChatInterface(this);
		}
	}

	public void turnOffChat() {
		PrefUtils.saveKey(this, PrefUtils.PREFS_CHAT_ENABLED, false);
		stopChat();
	}

	private void stopChat() {
		if (mChatInterface != null) {
			mChatInterface.onDestroy();
			mChatInterface = null;
		}
	}

	public SSAPublisher getSsaPub() {
		return mSsaPub;
	}
}
