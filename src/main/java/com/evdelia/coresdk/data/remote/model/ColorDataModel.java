/*
 * Holds the primary, secondary and gradient colours as strings, with plain accessors and no
 * mapping annotations. Nothing here parses or checks the colour format, and each value is null
 * until set.
 */
package com.evdelia.coresdk.data.remote.model;

/**
 * The theme colours of the app, as colour strings.
 */
public class ColorDataModel {
    private String primaryColor;
    private String secondaryColor;
    private String gradientColor;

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

    public String getGradientColor() {
        return gradientColor;
    }

    public void setGradientColor(String gradientColor) {
        this.gradientColor = gradientColor;
    }
}
