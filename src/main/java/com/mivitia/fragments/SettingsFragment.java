/*
 * Builds a settings screen from a Settings model that the fragment is set up to fetch by GET, and
 * lets the user edit it. When the loader delivers that model, setupValues rebuilds the whole list:
 * push-notification toggles, a chat toggle, language and support buttons, and a sign-out button.
 * Push toggles and language choices write into the shared mSettings object and call askSaveChanges
 * with mOnSaveChanges, whose save hands the update endpoint to saveChanges. Language rows come
 * from languesCodes in array order, so a row's tag indexes straight back into that array in
 * selected(). After a language change, a successful StatusInfo result reloads the host menu
 * through the handler.
 */
package com.mivitia.fragments;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.Session;
import com.mobsandgeeks.ui.TypefaceTextView;
import com.mivitia.LoginActivity;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.Checkbox;
import com.mivitia.components.Checkbox.OnCheckedChangeListener;
import com.mivitia.components.DialogPopup;
import com.mivitia.components.ListHeaderDivider;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.fragments.ViewPagerFragment.OnSaveChanges;
import com.mivitia.models.settings.PushSetting;
import com.mivitia.models.settings.Settings;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.LanguageUtils;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.PrefUtils;
import com.mivitia.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SettingsFragment extends LoaderFragment {
	
	/**
	 * Reload the menu once a language change has been saved.
	 */
	private boolean loadMenu = false;
	
	/**
	 * May be null when the layout has no swipe container, so each use checks it first.
	 */
	private HackedSwipeRefreshLayout mHackedSwipeLayout;
	
	/**
	 * Null until onLoadFinished receives a Settings object; setupValues reads it throughout, so it
	 * must only run after that.
	 */
	private Settings mSettings;
	
	/**
	 * The picker row tapped last. Its Integer tag is an index into languesCodes, and it stays null
	 * until a row is tapped.
	 */
	private TextView mSelectedInPicker;
	private DialogPopup mPicker;
	private LinearLayout mSettingsList;
	/**
	 * Holds one Locale per languesCodes entry, in the same order, so an index in this list is also
	 * an index in languesCodes.
	 */
	private List<Locale> mAppAvlibleLocale;
	private TypefaceTextView mLanguageBtn;
	private LoadingIndicatorBig mLoading;
	private boolean chatEnabled = false;
	
	/**
	 * Stores the request URL, HTTP method and model class name in the fragment arguments, so the
	 * arguments bundle must already exist when this is called.
	 */
	public void setupFragment(String title){
		super.setupFragment(title);
		getArguments().putString("args_url",
				"https://api.fantasyleague.example/api/settings");
		getArguments().putString("args_method", "GET");
		getArguments().putString("args_model_class_name", Settings.class.getName());
	};

	/**
	 * Each entry is two-letter language, underscore, two-letter country. getAppAvailableLocales
	 * splits at substring(0, 2) and substring(3), and selected() takes substring(0, 2), so the
	 * format must stay fixed.
	 */
	public static final String[] languesCodes = {
		"da_DK", 
		"de_DE", 
		"en_GB", 
		"es_ES", 
		"fi_FI", 
		"fr_FR", 
		"ms_MY", 
		"nb_NO", 
		"nl_NL", 
		"pl_PL", 
		"pt_PT", 
		"ro_RO", 
		"sv_SE"
		};
	
	private OnClickListener mSignOutButtonListener = new OnClickListener(){
		@Override
		public void onClick(View v) {
			// Detaching the listener before signing out means later taps on the same button do
			// nothing, so signOut runs at most once per built button.
			v.setOnClickListener(null);
			signOut();
			
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_settings, container, false);
		mView.findViewById(R.id.content).setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);
		
		
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		// Stays visible until onLoadFinished hides it after a Settings result; a null result
		// leaves it showing.
		mLoading.setVisibility(View.VISIBLE);
				
		mSettingsList = (LinearLayout) mView.findViewById(R.id.settingsList);
		
		mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
		if(mHackedSwipeLayout != null){
			mHackedSwipeLayout.setProgressBar(mLoading);
			mHackedSwipeLayout.setOnRefreshListener(this);
		}
		
		// For a 1080 by 1920 screen the picker below is 540 pixels wide and 1890 pixels tall.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		
		// Built before the picker so that setupPicker and getFullLang have the locales to read
		// when setupValues runs.
		mAppAvlibleLocale = getAppAvailableLocales();
		mPicker = new DialogPopup(inflater.inflate(R.layout.popup_string_picker, null, false), displaymetrics.widthPixels / 2, displaymetrics.heightPixels - 30, true);
		
		return mView;
	}
	
	@SuppressWarnings("deprecation")
	private void setupValues(){
		// Clearing first lets a pull-to-refresh reload rebuild the list instead of appending a
		// second copy.
		mSettingsList.removeAllViews();
		
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		ListHeaderDivider.buildListHeaderDividerNewDesign(inflater, mSettingsList, getString(R.string.Push_notifications), 
				mSettings.getPushActive(),
				new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(Checkbox checkbox, boolean isChecked) {
					
					// The save prompt is raised first, and the new value is written into mSettings
					// right after; both steps use the same mSettings object.
					askSaveChanges(mSettings, getString(R.string.Save_changes).toUpperCase(),
							getString(R.string.Cancel).toUpperCase(),
							mOnSaveChanges);
					mSettings.setPushActive(isChecked);
				}
		});
		
		
		
		LinearLayout checkboxes = new LinearLayout(getActivity());
		checkboxes.setOrientation(LinearLayout.HORIZONTAL);
		
		// Zero width with weight 1 splits each row evenly among its checkboxes. This one params
		// object is shared by every checkbox.
		LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
		
		// Push setting checkboxes, five per row
		int i = 0;
		for(final PushSetting pushSetting : mSettings.getPushSettings()){
			// i counts checkboxes in the current row. With 7 push settings, the first row is
			// flushed when i reaches 5 and the last 2 are added after the loop. With none, one
			// empty row is still added.
			if(i == 5){
				mSettingsList.addView(checkboxes);
				checkboxes = new LinearLayout(getActivity());
				checkboxes.setOrientation(LinearLayout.HORIZONTAL);
				i = 0;
			}
			checkboxes.addView(new Checkbox(checkboxes, pushSetting.getName() + "\n", 
					pushSetting.getSetting(), 
					new OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(Checkbox checkbox, boolean isChecked) {
								askSaveChanges(mSettings, getString(R.string.Save_changes).toUpperCase(),
										getString(R.string.Cancel).toUpperCase(),
										mOnSaveChanges);
								pushSetting.setSetting(isChecked);
								
							}
					}
			), lp);
			i++;
		}
		
		mSettingsList.addView(checkboxes);
		
		// Chat enabler
		chatEnabled = PrefUtils.isKey(getActivity().getApplicationContext(), "_CHAT_ENABLED");
		System.out.println("Chat Enabled : " + chatEnabled);
		
		ListHeaderDivider.buildListHeaderDividerNewDesign(inflater, mSettingsList, 
				"Chat",
				chatEnabled,
				new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(Checkbox checkbox, boolean isChecked) {
					// The chat toggle does not go through the save prompt. It calls the host
					// directly only when the host is a MainActivity, but chatEnabled follows the
					// box either way.
					if(getActivity() instanceof MainActivity){
						MainActivity mActivity = (MainActivity)getActivity();
						
						if(isChecked){
							mActivity.turnOnChat();
						} else {
							mActivity.turnOffChat();
						}
					}
					
					chatEnabled = isChecked;
				}
		});
		
		
		
		
		// Support and Choose language 2 title
		LayoutParams llp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
		// Gives the combined header row 20-pixel side margins.
		LayoutParams hlp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		hlp.setMargins(20, 0, 20, 0);
		LayoutParams blp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		LinearLayout hedearLinear = new LinearLayout(getActivity());
		hedearLinear.setOrientation(LinearLayout.HORIZONTAL);
		
		RelativeLayout languageHead = ListHeaderDivider.buildListHeaderDividerNewDesign(inflater, hedearLinear, getString(R.string.Choose_language), false);
		RelativeLayout supportHead = ListHeaderDivider.buildListHeaderDividerNewDesign(inflater, hedearLinear, getString(R.string.Support).toUpperCase(), false);
		
		hedearLinear.addView(languageHead, llp);
		hedearLinear.addView(supportHead, llp);
		
		mSettingsList.addView(hedearLinear, hlp);
		
		// Shared by the language, support and sign-out buttons, giving each a 30-pixel left margin
		// and a 10-pixel top margin.
		blp.setMargins(30, 10, 0, 0);
		
		// Support and Choose language	
		LinearLayout buttonLinear = new LinearLayout(getActivity());
		buttonLinear.setOrientation(LinearLayout.HORIZONTAL);
		
		//Choose language
		setupPicker();
		
		mLanguageBtn = new TypefaceTextView(getActivity());
		mLanguageBtn.setText(getFullLang());
		Utils.setBackgroundDrawableOnView(mLanguageBtn, getResources().getDrawable(R.drawable.standard_button_background)); 
		mLanguageBtn.setOnTouchListener(OnTouchUtils.btn);
		mLanguageBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPicker.showAtLocation(mView, Gravity.CENTER, 0, 0);
			}
		});
		mLanguageBtn.setPadding(20, 20, 20, 20);
		
		// Support
		TypefaceTextView supportBtn = new TypefaceTextView(getActivity());
		supportBtn.setText(getString(R.string.Contact).toUpperCase());
		Utils.setBackgroundDrawableOnView(supportBtn, getResources().getDrawable(R.drawable.standard_button_background)); 
		// The support URL is read once, when the list is built. A later change to mSettings only
		// reaches this button after the next rebuild.
		final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mSettings.getSupportUrl()));
		supportBtn.setOnTouchListener(OnTouchUtils.btn);
		supportBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(browserIntent);
			}
		});
		supportBtn.setPadding(20, 20, 20, 20);
		
		
		// llp is reused here with zero margins, so each of the two button cells takes half the
		// row.
		llp.setMargins(0, 0, 0, 0);
		LinearLayout bll = new LinearLayout(getActivity());
		bll.addView(mLanguageBtn, blp);
		
		buttonLinear.addView(bll, llp);
		
		
		bll = new LinearLayout(getActivity());
		bll.addView(supportBtn, blp);
		buttonLinear.addView(bll, llp);
		
	
		mSettingsList.addView(buttonLinear);
		
		
		ListHeaderDivider.buildListHeaderDividerNewDesign(inflater, mSettingsList, getString(R.string.Account).toUpperCase());
		
		TypefaceTextView signOutBtn = new TypefaceTextView(getActivity());
		signOutBtn.setText(getString(R.string.Sign_out).toUpperCase());
		Utils.setBackgroundDrawableOnView(signOutBtn, getResources().getDrawable(R.drawable.standard_button_background)); 
		signOutBtn.setOnTouchListener(OnTouchUtils.btn);
		signOutBtn.setOnClickListener(mSignOutButtonListener);
		signOutBtn.setPadding(20, 20, 20, 20);
		mSettingsList.addView(signOutBtn, blp);
	}
	

	/**
	 * Returns the stored app language's name in that language, in capitals, or "EN" when nothing
	 * matches. "NO" becomes "NB" because the list holds nb_NO, whose language is "nb". For "SV",
	 * the lowercase "sv" matches the sv_SE locale and gives "SVENSKA". The stored value must not
	 * be null.
	 */
	private String getFullLang(){
		String la = MainActivity.getLang();
		if(la.equals("NO"))
			la ="NB";
		
		for(Locale locale : mAppAvlibleLocale){
			System.out.println(locale.getLanguage());
			// The stored code, e.g. "sv_se" or "SV", starts with the locale's two-letter language, e.g. "sv".
			if(la.toLowerCase().startsWith(locale.getLanguage())){
				return locale.getDisplayLanguage(locale).toUpperCase();
			}
		}
		return "EN";
	}
	
	@SuppressWarnings("deprecation")
	private void setupPicker(){
		// Clearing the list keeps repeated calls from stacking duplicate rows.
		LinearLayout list = (LinearLayout) mPicker.getContentView().findViewById(R.id.list);
		list.removeAllViews();
		
		
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		 
		int i = 0;
		for(Locale locale : mAppAvlibleLocale){
			TextView tv = new TextView(getActivity());
			// Names are shown in the device's default locale, unlike getFullLang, which uses each
			// locale's own language.
			tv.setText(locale.getDisplayLanguage().toUpperCase() + " ");
			tv.setTextColor(getResources().getColor(R.color.text_white));
			tv.setTextSize(14);
			tv.setGravity(Gravity.CENTER);
			tv.setOnTouchListener(OnTouchUtils.btn);
			tv.setOnClickListener(mStringSelected);
			// The tag is the row's position, which matches the languesCodes index that selected()
			// reads.
			tv.setTag(i);
			tv.setPadding(0, 5, 0, 5);
			list.addView(tv, lp);
			i++;
		}
		
		((TextView)mPicker.getContentView().findViewById(R.id.header)).setText(getString(R.string.Choose_language) + " ");
		
		// The select button starts dimmed to half alpha and without a click listener, so nothing
		// can be chosen until mStringSelected enables it.
		Utils.setAlphaOnView(mPicker.getContentView().findViewById(R.id.selectBtn), .5f);
		
		mPicker.getContentView().findViewById(R.id.cancelBtn).setOnTouchListener(OnTouchUtils.btn);
		mPicker.getContentView().findViewById(R.id.cancelBtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPicker.dismiss();
			}
		});
	}
	

	
	/**
	 * Handles a tap on a picker row. It brings the select button to full alpha and gives it a
	 * listener, clears the old row's highlight, and marks the tapped row green. Each tap replaces
	 * the select button's listener.
	 */
	OnClickListener mStringSelected = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Utils.setAlphaOnView(mPicker.getContentView().findViewById(R.id.selectBtn), 1f);
			mPicker.getContentView().findViewById(R.id.selectBtn).setOnTouchListener(OnTouchUtils.btn);
			mPicker.getContentView().findViewById(R.id.selectBtn).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					selected();
				}
			});
			
			if(mSelectedInPicker != null)
				mSelectedInPicker.setBackgroundColor(getResources().getColor(R.color.trans));
			mSelectedInPicker = (TextView) v;
			v.setBackgroundColor(getResources().getColor(R.color.active_green));
		}
	};
	
	private OnSaveChanges mOnSaveChanges = new OnSaveChanges() {
		
		@Override
		public void save() {
			saveChanges("https://api.fantasyleague.example/api/updateSettings");
		}
		
		@Override
		public void cancel() {
			cancelChanges();				
		}
	};
	
	/**
	 * Closes the picker. Only if a row was tapped does it raise the save prompt, apply the
	 * language and arm loadMenu. For tag 7, "nb_NO" gives "nb", which is stored as "NO", the
	 * reverse of the mapping in getFullLang. The locale "nb_no" is applied and saved.
	 */
	public void selected(){
		mPicker.dismiss();
		if(mSelectedInPicker != null){
			askSaveChanges(mSettings, getString(R.string.Save_changes).toUpperCase(),
					getString(R.string.Cancel).toUpperCase(),
					mOnSaveChanges);
			String lang_two = languesCodes[(Integer) mSelectedInPicker.getTag()].substring(0,2);
			if(lang_two.equalsIgnoreCase("nb")){
				lang_two = "NO";
			} 
			mSettings.setLanguage(lang_two);			
			LanguageUtils.setLanguage(getActivity().getApplicationContext(), languesCodes[(Integer) mSelectedInPicker.getTag()].toLowerCase());
			LanguageUtils.saveLanguage(getActivity(), languesCodes[(Integer) mSelectedInPicker.getTag()].toLowerCase());
			MainActivity.setLang(lang_two);
			loadMenu  = true;
		}
	}
	
	/**
	 * For example, "pt_PT" becomes new Locale("pt", "PT").
	 */
	private List<Locale> getAppAvailableLocales() {
		
		List<Locale> locales = new ArrayList<Locale>();
		
		Locale myPersonalLocale;
		for(String langCode : languesCodes) {
			myPersonalLocale = new Locale(langCode.substring(0, 2), langCode.substring(3));
			locales.add(myPersonalLocale);
		 }
		
		return locales;
	}
	
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		
		// Results that arrive after the fragment is detached are ignored completely, including the
		// call to super.
		if(isAdded()){
			
			if(data == null){
				
				// A null result counts as a failed request: the loader is destroyed, an error
				// popup is shown with this fragment passed in, and the refresh spinner stops.
				getLoaderManager().destroyLoader(loader.getId());
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
				if(mHackedSwipeLayout != null){
					mHackedSwipeLayout.setRefreshing(false);
				}
				
			} else if (data instanceof Settings){
				mSettings = (Settings) data;
				
				if(mHackedSwipeLayout != null){
					mHackedSwipeLayout.setRefreshing(false);
				}
				
				// A NullPointerException while building the list is printed and swallowed, so the
				// loading indicator is still hidden and the view still fades in.
				try{
					setupValues();
				} catch(NullPointerException npe){
					npe.printStackTrace();
				}
				mLoading.setVisibility(View.GONE);
				AnimationBuilder.fadeIn(mView, 500);
				
			}  else if (data instanceof StatusInfo){
				StatusInfo statusInfo = (StatusInfo) data;
				// loadMenu is armed only by selected(), so only a successful status after a
				// language change reloads the menu, and it is cleared so this happens once.
				if(statusInfo != null && statusInfo.getSuccess() != null && statusInfo.getSuccess() && loadMenu){
					loadMenu = false;
					handler.sendEmptyMessage(0);
				}
			}
			
			// Reached for every result type, null included, as long as the fragment is added.
			super.onLoadFinished(loader, data, true);
		}
	}
	
	@Override
	public void onLoaderReset(Loader<Object> loader) {
		
	}
	
	
	private void signOut(){
		// For user type "3", the active Session is closed and its token cleared. If that throws a
		// NullPointerException, as when no active session exists, a new Session is made active and
		// cleared instead.
		if(MainActivity.getUser_2().getUserType().equals("3")){
			Session session = Session.getActiveSession();
			try{
				if (!session.isClosed()) {
	                session.closeAndClearTokenInformation();
	            }
			} catch (NullPointerException npe){
				session = new Session(getActivity());
				Session.setActiveSession(session);
				session.closeAndClearTokenInformation();
			}
		}
		
		// Login preferences are cleared before the host's signOut. The host must be a
		// MainActivity, or the cast throws.
		PrefUtils.clearLoginPrefs(getActivity());
		((MainActivity)getActivity()).signOut();
		
		// Relaunch the login screen shortly after signing out
		Intent mStartActivity = new Intent(getActivity(), LoginActivity.class);
		int mPendingIntentId = 123456;
		// FLAG_CANCEL_CURRENT cancels any earlier pending intent with the same request code before
		// this one is made.
		PendingIntent mPendingIntent = PendingIntent.getActivity(getActivity(), mPendingIntentId, mStartActivity,
		                     PendingIntent.FLAG_CANCEL_CURRENT);
		
		AlarmManager mgr = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
		// An RTC alarm fires 100 ms from now but does not wake a sleeping device.
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
		
	}
	
	/**
	 * Created with no Looper argument, so it runs on the thread that builds the fragment. It
	 * ignores the message contents and asks the host to reload its menu with both update flags set
	 * to false.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg){
			Bundle args = new Bundle();
			args.putBoolean("args_send_update", false);
			args.putBoolean("args_switched_team", false);
			((MainActivity)getActivity()).loadMenu(args);
		};
	};
	
	
}
