/*
 * Heading with secondary-colored text in the medium font. The background defaults to transparent.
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
 * Heading Title Medium font  with secondary color
 */
public class TextViewHeadingTitleSecondaryMedium extends BaseTextView {

    public TextViewHeadingTitleSecondaryMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Color.parseColor throws IllegalArgumentException for an unrecognized format. The
        // background field stays 0, meaning transparent.
        super.setFontColor(Color.parseColor(ColorUtils.getColorDataModel().getSecondaryColor()));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_heading_text));
        // Running init earlier would apply zeros for the text color and size instead of these
        // values.
        super.init(context, attrs);
    }

    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getMediumFont(), getContext()));
    }
}
