/*
 * Keeps process-wide default button settings in one lazily created shared instance: a row height,
 * a typeface name, and alpha values for enabled and disabled buttons. Code sets these once through
 * the setters and reads them back later through the same instance.
 */
package com.evdelia.uisdk;

public class UiHelper {
    /**
     * Stays null until the first call to getUiHelperInstance creates the instance.
     */
    private static UiHelper instancse = null;
    /**
     * Until a setter runs, the numeric defaults read as 0 and the typeface name reads as null.
     */
    private int defaultRoundButtonHeight;
    private String defaultButtonTextTypeFace;
    private float defaultButtonDisabledAlpha;
    private float defaultButtonEnabledAlpha;

    /**
     * The first call creates the instance and every later call returns that same object, so values
     * set by one caller are seen by all others.
     */
    public static UiHelper getUiHelperInstance() {
        if (instancse == null) {
            instancse = new UiHelper();
        }
        return instancse;
    }

    public int getDefaultRoundButtonHeight() {
        return defaultRoundButtonHeight;
    }

    public void setDefaultRoundButtonHeight(int defaultRoundButtonHeight) {
        this.defaultRoundButtonHeight = defaultRoundButtonHeight;
    }

    public String getDefaultButtonTextTypeFace() {
        return defaultButtonTextTypeFace;
    }

    public void setDefaultButtonTextTypeFace(String defaultButtonTextTypeFace) {
        this.defaultButtonTextTypeFace = defaultButtonTextTypeFace;
    }

    public float getDefaultButtonDisabledAlpha() {
        return defaultButtonDisabledAlpha;
    }

    public void setDefaultButtonDisabledAlpha(float defaultButtonDisabledAlpha) {
        this.defaultButtonDisabledAlpha = defaultButtonDisabledAlpha;
    }

    public float getDefaultButtonEnabledAlpha() {
        return defaultButtonEnabledAlpha;
    }

    public void setDefaultButtonEnabledAlpha(float defaultButtonEnabledAlpha) {
        this.defaultButtonEnabledAlpha = defaultButtonEnabledAlpha;
    }
}
