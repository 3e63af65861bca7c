package com.evdelia.uisdk.customtextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;
import com.evdelia.uisdk.textviews.BaseTextView;

/**
 * This class is used to set font type of semibold to TextView at run time.
 */
public class SemiBoldTextView extends BaseTextView {

    /**
     * This is Constructor.
     *
     * @param context : This is Activity Context.
     * @param attrs   : This is attribute set.
     */
    public SemiBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    /**
     * This method is used to init views.
     * @param context : This is activity context.
     * @param attrs : This is attribute set.
     */
    private void initViews(Context context, AttributeSet attrs) {
        //Set the global values
        setFontColor(context.getResources().getColor(R.color.semibold_text_color));
        // Defaults are stored before the attributes are read, so getFontColor and getFontSize
        // below return these values.
        setFontSize(Utils.getDimensionSize(R.dimen.semibold_default_size));
        setSemiBold(true);
        //Get the attributes defined in xml
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SemiBoldTextView, 0, 0);
        //If attribute does not exist than set default values
        if (TextUtils.isEmpty(typedArray.getString(R.styleable.SemiBoldTextView_android_background))) {
            setBackgroundColor(getBackGroundColor());
        }
        if (TextUtils.isEmpty(typedArray.getString(R.styleable.SemiBoldTextView_android_textColor))) {
            setTextColor(getFontColor());
        }
        if (TextUtils.isEmpty(typedArray.getString(R.styleable.SemiBoldTextView_android_textSize))) {
            // The stored size is applied in raw pixels, not scaled pixels, so the user's font
            // scale setting does not enlarge it.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize());
        }
        // Recycled after the last read; the TypedArray must not be used past this point.
        typedArray.recycle();
        //Get the text alignment depending upon the locale and set in the textView respectively
        if (Utils.isRTLLanguage()) {
            setTextDirection(TEXT_DIRECTION_RTL);
        } else {
            setTextDirection(TEXT_DIRECTION_LTR);
        }
        // setFont runs last, after size, color and direction are set.
        setFont();
    }
}
