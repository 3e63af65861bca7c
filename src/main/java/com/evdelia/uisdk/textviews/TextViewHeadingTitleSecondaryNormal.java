/*
 * Heading with secondary-colored text in the regular text font. Defaults from this constructor
 * yield to XML attributes.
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
 * Heading Title Normal font  with secondary color
 */
public class TextViewHeadingTitleSecondaryNormal extends BaseTextView {

    public TextViewHeadingTitleSecondaryNormal(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The text color comes from the runtime color model rather than a resource, and an
        // unparseable string throws IllegalArgumentException.
        super.setFontColor(Color.parseColor(ColorUtils.getColorDataModel().getSecondaryColor()));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_heading_text));

        // init must come last. Its final setFont call runs the override below.
        super.init(context, attrs);
    }

    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), getContext()));
    }
}
