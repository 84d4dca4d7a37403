package com.selviro.jpheadphones.util;

import android.content.Context;
import android.text.TextUtils;

import com.selviro.jpheadphones.base.AppConfig;

import java.util.Locale;

public class LocaleUtils {

    /**
     * The locale of the language code the user chose (SP key "language"), or null when none is
     * stored. A value stored as a number by LanguageUtil.setLanguageSetting is not a code and also
     * gives null.
     */
    public static Locale getUserLocale(Context context) {
        String language;
        try {
            language = SPHelper.get(AppConfig.LANGUAGE, "");
        } catch (ClassCastException e) {
            return null;
        }
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        return LanguageUtil.getLocaleByLanguage(language);
    }
}
