/*
 * Headline-sized label on the primary color with onPrimaryColor text and the light font.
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

public class TextViewHeadlineTitlePrimaryLight extends BaseTextView {

    public TextViewHeadlineTitlePrimaryLight(Context context, AttributeSet attrs) {
        super(context, attrs);

        // These values take effect only for attributes the XML leaves unset. An unparseable
        // primary color throws IllegalArgumentException.
        super.setBackGroundColor(Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()));
        super.setFontColor(context.getResources().getColor(R.color.onPrimaryColor));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_headline_text));

        // This must stay after the setters. init then calls the light-font override below.
        super.init(context, attrs);
    }

    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getLightFont(), getContext()));
    }
}
