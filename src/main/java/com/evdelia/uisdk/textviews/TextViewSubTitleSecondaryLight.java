/*
 * Declares a text view with subtitle size, a light locale font and the configured secondary
 * colour.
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
 * Subtitle-size view in the secondary colour, drawn with the locale's light font.
 */
public class TextViewSubTitleSecondaryLight extends BaseTextView {

    public TextViewSubTitleSecondaryLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The secondary colour is a string from ColorUtils' colour model; Color.parseColor throws
        // IllegalArgumentException if it is not a valid colour.
        super.setFontColor(Color.parseColor(ColorUtils.getColorDataModel().getSecondaryColor()));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_subtitle_text));
        // Colour and size are set first, so init runs with them in place.
        super.init(context, attrs);
    }

    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getLightFont(), getContext()));
    }
}
