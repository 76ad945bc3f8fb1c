/*
 * Applies a language code to the app's resource configuration, and stores or reads the chosen code
 * through PrefUtils under a single key.
 */
package com.mivitia.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LanguageUtils {

    /**
     * Returned by getSavedLanguage when no language has been stored, so callers compare against
     * it.
     */
    public static final String NOT_SAVED_KEY = "not_saved_key";
    private static final String LANG_KEY = "lang_key";


    public static void setLanguage(Context c, String lang){

        System.out.println("Set lang: " + lang);

        Resources res = c.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Stored codes are "sv_se" style: language, "_", country.
        conf.locale = lang.length() > 3 && lang.charAt(2) == '_' ? new Locale(lang.substring(0, 2), lang.substring(3).toUpperCase(Locale.US)) : new Locale(lang);
        // Strings looked up through these resources after this call resolve against the new
        // locale.
        res.updateConfiguration(conf, dm);

    }

    public static String getSavedLanguage(Context context) {

        String savedLang = PrefUtils.getFromPrefs(context.getApplicationContext(),LANG_KEY,NOT_SAVED_KEY);
        return savedLang;
    }

    public static void saveLanguage(Context context, final String lang) {

        PrefUtils.saveToPrefs(context,LANG_KEY,lang);
    }
}
