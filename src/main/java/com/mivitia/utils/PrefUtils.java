/*
 * Wraps one private SharedPreferences file with typed helpers to save and read strings, ints and
 * booleans, plus a login save and a login clear. The readers catch exceptions, such as a key
 * holding a value of another type, and return the default instead. The login methods write with
 * commit, which is synchronous. The generic savers use apply, which writes to disk in the
 * background.
 */
package com.mivitia.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {

	/**
	 * Key names used with the generic save and read methods.
	 */
	public static final String PREFS_USER_TYPE = "_USER_TYPE";
	public static final String PREFS_TEAM_ID = "_TEAM_ID";
	
	public static final String PREFS_LOGIN_USERNAME = "_USERNAME";
	public static final String PREFS_LOGIN_PASSWORD = "_PASSWORD";
	public static final String PREFS_KIT_TIMESTAMP_TYPE = "_KIT_TIMESTAMP_TYPE";
	public static final String PREFS_SHIELD_TIMESTAMP_TYPE = "_SHIELD_TIMESTAMP_TYPE";
	public static final String PREFS_FACE_TIMESTAMP_TYPE = "_FACE_TIMESTAMP_TYPE";
	
	public static final String PREFS_INTRO_VIDEO_SHOWN = "_INTRO_VIDEO_SHOWN";
	public static final String PREFS_SHOW_TUTORIAL = "_SHOW_TUTORIAL";
	public static final String PREFS_CHAT_ENABLED = "_CHAT_ENABLED";
	
	public static final String PREFS_SENT_INSTALL = "_SENT_INSTALL";
	
	/**
	 * Every method opens this one file, so all keys share a namespace, including the language key
	 * LanguageUtils stores through saveToPrefs.
	 */
	private static final String SHARED_PREFS = "xpert_eleven_prefs"; 
		
	public static void saveLoginToPrefs(Context c, String username, String password, String userType){
		
		SharedPreferences prefs = c.getSharedPreferences(PrefUtils.SHARED_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PrefUtils.PREFS_LOGIN_USERNAME, username);
		editor.putString(PrefUtils.PREFS_LOGIN_PASSWORD, password);
		editor.putString(PrefUtils.PREFS_USER_TYPE, userType);
		// commit writes synchronously, so the login values are on disk when this method returns.
		editor.commit();
		
	}
	
	public static void saveToPrefs(Context c, String key, String value){
		
		SharedPreferences prefs = c.getSharedPreferences(PrefUtils.SHARED_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		// apply updates memory at once, so a read right afterwards already sees the value, while
		// the disk write finishes later.
		editor.apply();
		
	}
	
	public static String getFromPrefs(Context c, String key, String defaultValue){
		
		SharedPreferences prefs = c.getSharedPreferences(PrefUtils.SHARED_PREFS, Context.MODE_PRIVATE);
		String result = defaultValue;
		
		// getString throws ClassCastException if the key holds a non-String. Example: a key saved
		// with the int overload and read here returns defaultValue.
		try {
			result = prefs.getString(key, defaultValue);
		} catch (Exception exc) {
			exc.printStackTrace();
		} 

		return result;
	}
	
	public static void saveToPrefs(Context c, String key, int value){
		
		SharedPreferences prefs = c.getSharedPreferences(PrefUtils.SHARED_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.apply();
		
	}
	
	public static int getFromPrefs(Context c, String key, int defaultValue){
		
		SharedPreferences prefs = c.getSharedPreferences(PrefUtils.SHARED_PREFS, Context.MODE_PRIVATE);
		int result = defaultValue;
		
		try {
			// The same fallback applies here, e.g. a key saved as a String comes back as
			// defaultValue.
			result = prefs.getInt(key, defaultValue);
		} catch (Exception exc) {
			exc.printStackTrace();
		} 

		return result;
	}
	
	public static void saveKey(Context c, String key, boolean value){
		
		SharedPreferences prefs = c.getSharedPreferences(PrefUtils.SHARED_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		// Paired with isKey, which returns false both when the key is absent and when it holds
		// another type.
		editor.apply();
		
	}
	
	public static boolean isKey(Context c, String key){
		
		SharedPreferences prefs = c.getSharedPreferences(PrefUtils.SHARED_PREFS, Context.MODE_PRIVATE);
		boolean result = false;
		
		try {
			result = prefs.getBoolean(key, false);
		} catch (Exception exc) {
			exc.printStackTrace();
		} 

		return result;
	}
	
	public static void clearLoginPrefs(Context c){
		
		SharedPreferences prefs = c.getSharedPreferences(PrefUtils.SHARED_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		
		// Values are overwritten, not removed: later reads return "!" and "-0" rather than the
		// caller's default.
		editor.putString(PrefUtils.PREFS_LOGIN_USERNAME, "!");
		editor.putString(PrefUtils.PREFS_LOGIN_PASSWORD, "!");
		editor.putString(PrefUtils.PREFS_USER_TYPE, "!");
		// Team ID is stored as a String here, so reading it through the int getFromPrefs would hit
		// the catch and return the default.
		editor.putString(PrefUtils.PREFS_TEAM_ID, "-0");
		
		editor.commit();
		
	}
}
