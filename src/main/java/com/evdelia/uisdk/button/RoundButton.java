package com.evdelia.uisdk.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.evdelia.coresdk.utils.ColorUtils;
import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.uisdk.R;
import com.evdelia.uisdk.UiHelper;

/**
 * The library's button: a rounded shape (R.drawable.roundbutton_background) whose fill, border and
 * text the setters colour. A primary button is filled with the app's primary colour; a secondary
 * one is white with a primary border and text. Disabled buttons are dimmed.
 */
public class RoundButton extends AppCompatButton {

    private static final float ENABLED_ALPHA = 1f;
    private static final float DISABLED_ALPHA = 0.5f;
    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    public RoundButton(Context context) {
        super(context);
        init(null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /** The rounded shape is the background unless the layout gives one. */
    private void init(AttributeSet attrs) {
        setAllCaps(false);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NAMESPACE, "background") == null) {
            setBackground(roundShape());
        }
    }

    /**
     * Primary look: filled with the primary colour (ColorUtils' colour scheme), text in
     * onPrimaryColor, in the default button font and height of UiHelper when they are set.
     */
    public void setupPrimaryButtonView() {
        int primary = Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor());
        GradientDrawable shape = roundShape();
        shape.setColor(primary);
        shape.setStroke(borderWidth(), primary);
        setBackground(shape);
        setTextColor(getResources().getColor(R.color.onPrimaryColor));
        applyDefaults();
    }

    /** Secondary look: white, with the primary colour for its border and text. */
    public void setupSecondaryButtonView() {
        int primary = Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor());
        GradientDrawable shape = roundShape();
        shape.setColor(getResources().getColor(R.color.white));
        shape.setStroke(borderWidth(), primary);
        setBackground(shape);
        setTextColor(primary);
        applyDefaults();
    }

    /** Enables the button at full opacity (or UiHelper's enabled alpha when one is set). */
    public void enableDefaultButtonWithAlpha() {
        float alpha = UiHelper.getUiHelperInstance().getDefaultButtonEnabledAlpha();
        setEnabled(true);
        setAlpha(alpha > 0 ? alpha : ENABLED_ALPHA);
    }

    /** Disables the button and dims it (UiHelper's disabled alpha when one is set). */
    public void disableDefaultButtonWithAlpha() {
        float alpha = UiHelper.getUiHelperInstance().getDefaultButtonDisabledAlpha();
        setEnabled(false);
        setAlpha(alpha > 0 ? alpha : DISABLED_ALPHA);
    }

    /** Enables the button on the given background (a full-colour one). */
    public void enableButton(Drawable background) {
        setEnabled(true);
        setBackground(background);
    }

    /** Disables the button on the given background (a faded one). */
    public void disableButton(Drawable background) {
        setEnabled(false);
        setBackground(background);
    }

    /** @param color a colour value */
    public void setRoundButtonTextColor(int color) {
        setTextColor(color);
    }

    /** @param color a colour value, for the border of the button's rounded shape */
    public void setRoundButtonBorderColor(int color) {
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground().mutate()).setStroke(borderWidth(), color);
        }
    }

    /** Replaces the button's background with the given drawable. */
    public void setRoundButtonBackgroundColor(Drawable drawable) {
        setBackground(drawable);
    }

    private GradientDrawable roundShape() {
        return (GradientDrawable) getResources().getDrawable(R.drawable.roundbutton_background).mutate();
    }

    private int borderWidth() {
        return getResources().getDimensionPixelSize(R.dimen.roundbutton_border_width);
    }

    private void applyDefaults() {
        UiHelper uiHelper = UiHelper.getUiHelperInstance();
        if (uiHelper.getDefaultButtonTextTypeFace() != null) {
            setTypeface(FontCache.get(uiHelper.getDefaultButtonTextTypeFace(), getContext()));
        }
        if (uiHelper.getDefaultRoundButtonHeight() > 0 && getLayoutParams() != null) {
            getLayoutParams().height = uiHelper.getDefaultRoundButtonHeight();
        }
    }
}
