/*
 * Reads and writes the app's settings in one private SharedPreferences file named "handigo". The
 * getters fall back to a fixed default when a key is absent.
 */
package com.zaldelix.handigo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, kept in one SharedPreferences file.
 */
public final class Shared {
    private static final String PREFERENCES = "handigo";
    private static final String KEY_COLOR_PRIMARY = "color_primary";
    private static final String KEY_LOGIN_MODE = "login_mode";
    private static final String KEY_WHATS_ON_CURRENT_LOCATION = "whats_on_current_location";
    /**
     * Returned until a colour is stored. It is a "#RRGGBB" string that Color.parseColor accepts.
     */
    private static final String DEFAULT_COLOR_PRIMARY = "#3F51B5";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getColorPrimary(Context context) {
        return preferences(context).getString(KEY_COLOR_PRIMARY, DEFAULT_COLOR_PRIMARY);
    }

    public static String getLoginMode(Context context) {
        return preferences(context).getString(KEY_LOGIN_MODE, "");
    }

    public static void commitWhatsOnCurrentLocation(Context context, String location) {
        // commit() writes synchronously before returning, so a read made right after sees the new
        // location.
        preferences(context).edit().putString(KEY_WHATS_ON_CURRENT_LOCATION, location).commit();
    }
}
