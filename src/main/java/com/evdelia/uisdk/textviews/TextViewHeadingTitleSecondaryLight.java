/*
 * Heading with secondary-colored text in the light font. No background color is seeded.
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
 * Heading Title Light font  with secondary color
 */
public class TextViewHeadingTitleSecondaryLight extends BaseTextView {

    public TextViewHeadingTitleSecondaryLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The secondary color string is parsed at construction, and an unreadable value throws
        // IllegalArgumentException.
        super.setFontColor(Color.parseColor(ColorUtils.getColorDataModel().getSecondaryColor()));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_heading_text));
        // init applies these defaults only for attributes the XML omits, then calls the light-font
        // override.
        super.init(context, attrs);
    }

    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getLightFont(), getContext()));
    }
}
