/*
 * Declares a text view with subtitle size, the regular text colour and the locale's medium font.
 */
package com.evdelia.uisdk.textviews;

import android.content.Context;
import android.util.AttributeSet;

import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;

/**
 * Subtitle-size view in the regular text colour, drawn with the locale's medium font.
 */
public class TextViewSubTitleRegularMedium extends BaseTextView {

    public TextViewSubTitleRegularMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setFontColor(context.getResources().getColor(R.color.regularTextColor));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_subtitle_text));
        // Colour and size are set before init, so they are already in place when init runs with
        // the layout attributes.
        super.init(context, attrs);
    }

    @Override
    public void setFont() {
        // The medium font name comes from LocaleHelper, so the typeface follows the current
        // locale.
        setTypeface(FontCache.get(LocaleHelper.getMediumFont(), getContext()));
    }
}
