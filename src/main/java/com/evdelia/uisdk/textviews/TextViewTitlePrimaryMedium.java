/*
 * Declares a title-size text view on a primary-colour background, with onPrimaryColor text in the
 * locale's medium font.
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
 * Title-size view on the primary colour, in onPrimaryColor, drawn with the locale's medium font.
 */
public class TextViewTitlePrimaryMedium extends BaseTextView {

    public TextViewTitlePrimaryMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Parses the primary colour string from ColorUtils; Color.parseColor throws
        // IllegalArgumentException on an invalid value.
        super.setBackGroundColor(Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()));
        super.setFontColor(context.getResources().getColor(R.color.onPrimaryColor));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_title_text));
        // Background, colour and size are all set before init runs with the layout attributes.
        super.init(context, attrs);
    }

    @Override
    public void setFont() {
        // The medium font name comes from LocaleHelper, so the typeface follows the current
        // locale.
        setTypeface(FontCache.get(LocaleHelper.getMediumFont(), getContext()));
    }
}
