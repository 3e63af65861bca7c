/*
 * Holds the asset file names of the regular, bold, medium and light fonts, plus a locale context,
 * as plain fields that are read and set through accessors. The constructor sets nothing, so every
 * field starts null. The text views read the regular, bold and medium names when they are
 * constructed, so those names have to be set before any such view is created.
 */
package com.evdelia.ahlibankuisdk.utils;

import android.content.Context;

public class FontHelper {
    private Context localeContext;
    private String regularTextFont;
    private String boldTextFont;
    private String mediumTextFont;
    private String lightTextFont;

    public FontHelper() {

    }

    public Context getLocaleContext() {
        return localeContext;
    }

    public void setLocaleContext(Context localeContext) {
        this.localeContext = localeContext;
    }

    public String getRegularTextFont() {
        return regularTextFont;
    }

    public void setRegularTextFont(String regularTextFont) {
        this.regularTextFont = regularTextFont;
    }

    public String getBoldTextFont() {
        return boldTextFont;
    }

    public void setBoldTextFont(String boldTextFont) {
        this.boldTextFont = boldTextFont;
    }

    public String getMediumTextFont() {
        return mediumTextFont;
    }

    public void setMediumTextFont(String mediumTextFont) {
        this.mediumTextFont = mediumTextFont;
    }

    public String getLightTextFont() {
        return lightTextFont;
    }

    public void setLightTextFont(String lightTextFont) {
        this.lightTextFont = lightTextFont;
    }
}
