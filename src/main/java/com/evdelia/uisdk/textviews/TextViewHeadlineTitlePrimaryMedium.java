/*
 * Headline-sized label on the primary background, with the medium font set through the override
 * that init calls last.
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
 * Headline Title Medium font  with primary color
 */
public class TextViewHeadlineTitlePrimaryMedium extends BaseTextView {

    public TextViewHeadlineTitlePrimaryMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The background is parsed from the color model's string at each construction, and an
        // invalid value throws IllegalArgumentException.
        super.setBackGroundColor(Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()));
        super.setFontColor(context.getResources().getColor(R.color.onPrimaryColor));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_headline_text));

        // If init ran before the setters, it would apply zeros: transparent background and text,
        // and size 0.
        super.init(context, attrs);
    }

    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getMediumFont(), getContext()));
    }
}
