/*
 * Heading whose text, not its background, takes the color model's secondary color, shown in the
 * bold font.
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
 * Heading Title Bold font  with secondary color
 */
public class TextViewHeadingTitleSecondaryBold extends BaseTextView {

    public TextViewHeadingTitleSecondaryBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // parseColor throws IllegalArgumentException on a string it cannot read. The background is
        // left at 0, so it is transparent unless set in XML.
        super.setFontColor(Color.parseColor(ColorUtils.getColorDataModel().getSecondaryColor()));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_heading_text));
        // init reads the stored color and size, so it must run after them.
        super.init(context, attrs);
    }

    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getRegularBoldFont(), getContext()));
    }
}
