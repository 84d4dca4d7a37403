/*
 * Chooses and applies the app's display language. A stored preference under the "language" key,
 * read through SPHelper, takes precedence; when it is absent or is not an int, the system locale
 * picks Chinese or English. setDefaultLanguage applies that numeric choice to a context's
 * resources. changeAppLanguage switches to a locale resolved through the supported-language map,
 * stores it as a string, and restarts the given main activity in a cleared task.
 */
package com.selviro.jpheadphones.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.selviro.jpheadphones.base.BaseActivity;

import java.util.HashMap;
import java.util.Locale;

import me.jessyan.autosize.utils.LogUtils;

public class LanguageUtil {


    private static final String CHINESE = "zh";
    private static final String TRADITIONAL_CHINESE = "zh_rTW";
    private static final String ENGLISH = "en";
    private static final String JAPAN = "ja";

    /**
     * The keys are the codes changeAppLanguage accepts; getLocaleByLanguage falls back to matching
     * the system language against these entries when a code is not a key.
     */
    private static HashMap<String, Locale> mAllLanguages = new HashMap<String, Locale>(8) {{
        put(ENGLISH, Locale.ENGLISH);
        put(CHINESE, Locale.CHINESE);
        put(TRADITIONAL_CHINESE, Locale.TRADITIONAL_CHINESE);
        put(JAPAN, Locale.JAPAN);
    }};

    /**
     * 0：中文，1：英文
     */
    public static int getLanguage() {


        Locale locale = Locale.US;

        Locale locale1 = Locale.getDefault();

        LogUtils.e("语言选择：" + locale1.toString());


        // Uppercasing lets "zh_CN" and "zh_TW" both match the ZH prefix; a default locale of
        // "ja_JP" becomes "JA_JP", matches neither prefix, and ends as 1 (English).
        String s = locale1.toString().toUpperCase();

        if (s.startsWith("ZH")) {
            return 0;
        }

        if (s.startsWith("EN")) {
            return 1;
        }
        return 1;

    }


    public static void setDefaultLanguage(Context context) {
        int languageSetting = getLanguageSetting();
        if (languageSetting == -1) {
            languageSetting = getLanguage();
        }

        // Only 0 selects Chinese; any other stored value, for example 2, selects English.
        String language = languageSetting == 0 ? "zh" :
                "en";


        Locale myLocale = new Locale(language);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Writing the locale field and then calling updateConfiguration changes this context's
        // resources, so strings resolved afterwards come from the new language.
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

    }

    public static int getLanguageSetting() {
        int languageSetting;
        try {
            languageSetting = SPHelper.get("language", -1);
        } catch (ClassCastException e) {
            // A language code string is stored under this key; let the system locale decide.
            return getLanguage();
        }
        if (languageSetting == -1) {
            return getLanguage();
        }
        return languageSetting;
    }

    private static boolean isSupportLanguage(String cur_language) {
        return mAllLanguages.containsKey(cur_language);
    }

    /**
     * Resolution order: an exact key match returns the map's locale; otherwise, if the system
     * language equals any supported language, the whole default locale (for example "en_US", not
     * Locale.ENGLISH) is returned; otherwise Japanese.
     */
    static Locale getLocaleByLanguage(String cur_language) {
        if (isSupportLanguage(cur_language))
            return mAllLanguages.get(cur_language);

        Locale locale = Locale.getDefault();
        for (String language : mAllLanguages.keySet()) {
            if (TextUtils.equals(mAllLanguages.get(language).getLanguage(), locale.getLanguage())) {
                return locale;
            }
        }
        // 默认是日语
        return Locale.JAPAN;
    }

    /**
     * 设置语言
     */
    public static void setLanguageSetting(int languageSetting) {
        SPHelper.put("language", languageSetting);
    }

    /**
     * 更改应用语言
     */
    public static void changeAppLanguage(BaseActivity mContext, String currentLanguage,
                                         Class<?> mainActClass) {
        Resources resources = mContext.getResources();
        Configuration configuration = resources.getConfiguration();
        // Only the language part is read, so a configuration holding zh_TW yields "zh".
        String cur_language = configuration.locale.getLanguage();
        // Compares bare language codes such as "zh"; a key like "zh_rTW" matches when the
        // configuration already holds its locale.
        if (cur_language.equals(currentLanguage) || configuration.locale.equals(mAllLanguages.get(currentLanguage))) {
            //如果语言相同，不需要重启应用
            LogUtils.e("语言相同");
            return;
        }

        Locale locale = getLocaleByLanguage(currentLanguage);
        //更改应用语言
        LogUtils.e("settingLanguage:" + locale.getLanguage());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        // A known key such as "zh_rTW" is kept whole, so the next start restores the same locale.
        SPHelper.put("language", isSupportLanguage(currentLanguage) ? currentLanguage : locale.getLanguage());

        // NEW_TASK together with CLEAR_TASK drops the entire back stack, so every screen is
        // recreated under the new configuration instead of keeping old strings.
        Intent intent = new Intent(mContext, mainActClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);

    }

}
