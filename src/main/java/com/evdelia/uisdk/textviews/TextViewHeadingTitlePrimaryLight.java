/*
 * Heading text view that follows the base class's init flow and fixes the typeface to the light
 * font.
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
 * Heading Title Light font  with primary color
 */
public class TextViewHeadingTitlePrimaryLight extends BaseTextView {

    public TextViewHeadingTitlePrimaryLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These defaults apply only where the layout XML leaves background, text color or text
        // size unset.
        super.setBackGroundColor(Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()));
        super.setFontColor(context.getResources().getColor(R.color.onPrimaryColor));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_heading_text));

        // This must follow the setters. init reads the stored values and ends by calling the
        // setFont override below.
        super.init(context, attrs);
    }

    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getLightFont(), getContext()));
    }
}
