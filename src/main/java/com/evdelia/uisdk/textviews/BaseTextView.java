/*
 * Base class for the styled text views. Each subclass stores a default background color, text
 * color and text size, then calls init. init applies each default only where the layout XML left
 * that attribute unset, sets text direction from the default locale, and ends with setFont, which
 * subclasses override to use one fixed typeface. The constructor applies nothing, so a subclass
 * that skips init gets plain AppCompatTextView styling.
 */
package com.evdelia.uisdk.textviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.R;

import java.util.Locale;

public class BaseTextView extends AppCompatTextView {

    /**
     * These hold stored defaults only and change nothing on screen until init reads them. A
     * background never set stays 0, which as an ARGB int is fully transparent.
     */
    private int mBackGroundColor;
    private int mFontColor;
    private float mFontSize;
    private boolean isBoldFont;
    private boolean isSemiBoldFont;
    /**
     * Compared against Locale.getDefault().getLanguage(). Only "ar" is listed.
     */
    private static final String[] RTL_LANGUAGES = {"ar"};

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Call this after the default setters. getString returns null for an attribute absent from the
     * XML, and TextUtils.isEmpty treats null as empty. So a layout that sets android:textColor
     * keeps its own color, and mFontColor is ignored.
     */
    public void init(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewTitle, 0, 0);

        if (TextUtils.isEmpty(typedArray.getString(R.styleable.TextViewTitle_android_background))) {
            setBackgroundColor(getBackGroundColor());
        }

        if (TextUtils.isEmpty(typedArray.getString(R.styleable.TextViewTitle_android_textColor))) {
            setTextColor(getFontColor());
        }

        if (TextUtils.isEmpty(typedArray.getString(R.styleable.TextViewTitle_android_textSize))) {
            // TextView.setTextSize(float) reads the value as scaled pixels.
            setTextSize(getFontSize());
        }

        typedArray.recycle();

        // alignements been set to right if language is ARABIC
        if(isRTLLanguage()) {
            setTextDirection(TEXT_DIRECTION_RTL);
        } else {
            setTextDirection(TEXT_DIRECTION_LTR);
        }
        // In a subclass this dispatches to that subclass's override, not to the flag logic below.
        setFont();
    }

    public void setFont() {

        // Bold is tested first, so bold wins when both flags are set. With neither flag set, the
        // regular font is used.
        if (isBold())
            setTypeface(FontCache.get(LocaleHelper.getRegularBoldFont(), getContext()));
        else if (isSemiBold())
            setTypeface(FontCache.get(LocaleHelper.getSemiBoldFont(), getContext()));
        else
            setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), getContext()));
    }

    public int getBackGroundColor() {
        return mBackGroundColor;
    }

    /**
     * This only stores the value. Unlike View.setBackgroundColor it paints nothing until init
     * runs.
     */
    public void setBackGroundColor(int backGroundColor) {
        this.mBackGroundColor = backGroundColor;
    }

    public int getFontColor() {
        return mFontColor;
    }

    public void setFontColor(int fontColor) {
        this.mFontColor = fontColor;
    }

    public float getFontSize() {
        return mFontSize;
    }

    public void setFontSize(float fontSize) {
        this.mFontSize = fontSize;
    }

    /**
     * @return true if current language selected is RTL, else returns false.
     */
    private boolean isRTLLanguage() {

        for (String rtlLanguage : RTL_LANGUAGES) {
            if(rtlLanguage.equals(Locale.getDefault().getLanguage())) {
                return true;
            }
        }
        return false;
    }

    public boolean isBold() {
        return isBoldFont;
    }

    public void setBold(boolean isBold) {
        this.isBoldFont = isBold;
    }

    public boolean isSemiBold() {
        return isSemiBoldFont;
    }

    public void setSemiBold(boolean isSemiBold) {
        this.isSemiBoldFont = isSemiBold;
    }
}
