/*
 * Keeps the app's default SharedPreferences in a static field that init fills. init must run
 * before removeCurrentEmail, which dereferences that field.
 */
package com.zenraro.cgpsloc.commons;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefHelper {

    public static final String CURRENT_EMAIL = "current_email";

    private static SharedPreferences sPrefs;

    public static void init(Context context) {
        sPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void removeCurrentEmail() {
        // apply drops the key from memory at once and writes to disk in the background.
        sPrefs.edit().remove(CURRENT_EMAIL).apply();
    }
}
