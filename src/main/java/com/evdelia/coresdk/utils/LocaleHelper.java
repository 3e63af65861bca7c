/*
 * Switches the app's language and keeps per-language font asset paths in static state. Callers go
 * through updateLanguage, which turns a null or empty code into "en", builds all five font paths,
 * then applies the locale through the branch that fits the device's API level. Both branches also
 * change the JVM default locale and store a context that getLocaleContext returns later. The font
 * setters overwrite single paths until the next updateLanguage call rebuilds all five.
 */
package com.evdelia.coresdk.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public class LocaleHelper {

    private static String mLightFont;
    /**
     * Null until updateLanguage has run once; on API 24 and later it holds the new configuration
     * context, otherwise the caller's own context.
     */
    private static Context mLocaleContext;
    private static String mRegularTextFont;
    private static String mRegularBoldFont;
    private static String mSemiBoldFont;
    private static String mMediumFont;
    private static final String FONT_ASSETS_PATH = "fonts/";

    private LocaleHelper() {
    }

    @SuppressWarnings("SameParameterValue")
    private static Context onAttach(Context context, String language) {
        return setLocale(context, language);
    }

    /**
     * API 24 and later get a separate context built from the changed configuration; older levels
     * rewrite the existing Resources in place and keep the same context.
     */
    private static Context setLocale(Context context, String language) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language);
        }

        return updateResourcesLegacy(context, language);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);

        // On this path the returned context, not the one passed in, carries the new locale, so
        // callers need the return value of updateLanguage.
        context = context.createConfigurationContext(configuration);
        setLocaleContext(context);
        return context;
    }

    private static Context updateResourcesLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        // Layout direction can only be set from API 17, so below it right-to-left mirroring is not
        // applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
        }

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        setLocaleContext(context);
        return context;
    }

    public static Context updateLanguage(Context context, String language) {
        if (TextUtils.isEmpty(language)) {
            language = "en";
        }
        setFont(language);
        return onAttach(context, language);
    }

    public static Context getLocaleContext() {
        return mLocaleContext;
    }

    private static void setLocaleContext(Context context) {
        mLocaleContext = context;
    }

    public static String getRegularTextFont() {
        return mRegularTextFont;
    }

    public static String getRegularBoldFont() {
        return mRegularBoldFont;
    }

    /**
     * Paths follow folder, code, then weight: for "fr" the regular font becomes
     * "fonts/frNormal.ttf" and the bold one "fonts/frBold.ttf". Nothing checks that the asset
     * exists.
     */
    private static void setFont(String language) {
        mRegularTextFont = FONT_ASSETS_PATH + language + "Normal.ttf";
        mRegularBoldFont = FONT_ASSETS_PATH + language + "Bold.ttf";
        mSemiBoldFont = FONT_ASSETS_PATH + language + "SemiBold.ttf";
        mLightFont = FONT_ASSETS_PATH + language + "Light.ttf";
        mMediumFont = FONT_ASSETS_PATH + language + "Medium.ttf";
    }

    public static void setRegularTextFont(String regularTextFont) {
        mRegularTextFont = regularTextFont;
    }

    public static void setRegularBoldFont(String regularBoldFont) {
        mRegularBoldFont = regularBoldFont;
    }

    public static String getSemiBoldFont() {
        return mSemiBoldFont;
    }

    public static void setSemiBoldFont(String mSemiBoldFont) {
        LocaleHelper.mSemiBoldFont = mSemiBoldFont;
    }

    public static String getLightFont() {
        return mLightFont;
    }

    public static void setLightFont(String mLightFont) {
        LocaleHelper.mLightFont = mLightFont;
    }

    public static String getMediumFont() {
        return mMediumFont;
    }

    public static void setMediumFont(String mediumFont) {
        LocaleHelper.mMediumFont = mediumFont;
    }
}
