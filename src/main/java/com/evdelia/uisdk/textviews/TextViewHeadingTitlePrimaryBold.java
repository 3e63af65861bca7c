/*
 * Heading-sized label drawn on the color model's primary color, with onPrimaryColor text and the
 * regular bold font.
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

public class TextViewHeadingTitlePrimaryBold extends BaseTextView {

    public TextViewHeadingTitlePrimaryBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Color.parseColor throws IllegalArgumentException if the model's primary color string is
        // not a format it accepts.
        super.setBackGroundColor(Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()));
        super.setFontColor(context.getResources().getColor(R.color.onPrimaryColor));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_heading_text));

        // This runs after the three setters so that init finds the defaults already in place.
        super.init(context, attrs);
    }

    /**
     * The typeface is fixed here, so the base class's bold and semi-bold flags have no effect.
     */
    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getRegularBoldFont(), getContext()));
    }
}
