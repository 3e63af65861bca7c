package com.evdelia.ahlibankuisdk.utils.colorscheme;

/**
 * The colour scheme that ColorUtils reads: colour strings such as "#1A73E8", or empty for the
 * library's default colour.
 */
public class ColorModel {

    private String primaryColor;
    private String secondaryColor;
    private String onPrimaryColor;

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public String getOnPrimaryColor() {
        return onPrimaryColor;
    }

    public void setOnPrimaryColor(String onPrimaryColor) {
        this.onPrimaryColor = onPrimaryColor;
    }
}
