package com.arcsoft.app.wccalib.rep.language;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public final class LanguageUtil {

    private LanguageUtil() {
    }

    /**
     * Returns a context whose resources use the given language. "en" and "zh" map to the same
     * locales as BaseActivity.selectLanguage, and any other value to the system default.
     */
    public static Context attachBaseContext(Context context, String language) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocale(language));
        return context.createConfigurationContext(configuration);
    }

    private static Locale getLocale(String language) {
        if (LanguageType.ENGLISH.getLanguage().equals(language)) {
            return Locale.ENGLISH;
        }
        if (LanguageType.CHINESE.getLanguage().equals(language)) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        return Locale.getDefault();
    }
}
