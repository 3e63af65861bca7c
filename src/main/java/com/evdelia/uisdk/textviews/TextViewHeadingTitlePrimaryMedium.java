/*
 * Heading label on the primary background, with onPrimaryColor text and the medium font, which
 * LocaleHelper names and FontCache loads.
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
 * Heading Title Medium font  with primary color
 */
public class TextViewHeadingTitlePrimaryMedium extends BaseTextView {

    public TextViewHeadingTitlePrimaryMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The color string is parsed on every construction, so inflating this view throws
        // IllegalArgumentException if the string is unparseable.
        super.setBackGroundColor(Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()));
        super.setFontColor(context.getResources().getColor(R.color.onPrimaryColor));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_heading_text));

        // Order matters. If init ran before the setters, it would apply zeros: a transparent
        // background, transparent text and size 0.
        super.init(context, attrs);
    }

    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getMediumFont(), getContext()));
    }
}
