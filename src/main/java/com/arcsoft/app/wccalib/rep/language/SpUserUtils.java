package com.arcsoft.app.wccalib.rep.language;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's own settings (such as the app language), all in one SharedPreferences file.
 */
public final class SpUserUtils {
    private static final String SP_NAME = "user_settings";

    private SpUserUtils() {
    }

    /**
     * Gives "" for a key that was never saved, never null.
     */
    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
