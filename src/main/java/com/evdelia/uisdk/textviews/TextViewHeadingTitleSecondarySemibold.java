/*
 * Heading with secondary-colored text in the semi-bold font, with no background default of its
 * own.
 */
package com.evdelia.uisdk.textviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.evdelia.coresdk.utils.ColorUtils;
import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;

/**
 * Heading Title Semibold font  with secondary color
 */
public class TextViewHeadingTitleSecondarySemibold extends BaseTextView {

    public TextViewHeadingTitleSecondarySemibold(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The background is never set, so init applies 0, which is transparent, unless the layout
        // gives one. A bad color string throws IllegalArgumentException.
        super.setFontColor(Color.parseColor(ColorUtils.getColorDataModel().getSecondaryColor()));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_heading_text));

        // This comes after the setters so that init copies real defaults rather than zeros.
        super.init(context, attrs);
    }

    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getSemiBoldFont(), getContext()));
    }
}
