/*
 * Headline-sized label, using the headline dimension rather than the heading one, on the primary
 * color with onPrimaryColor text and the bold font.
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

public class TextViewHeadlineTitlePrimaryBold extends BaseTextView {

    public TextViewHeadlineTitlePrimaryBold(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Color.parseColor throws IllegalArgumentException if the primary color string is
        // unreadable.
        super.setBackGroundColor(Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()));
        super.setFontColor(context.getResources().getColor(R.color.onPrimaryColor));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_headline_text));

        // init follows the setters because it applies whatever the fields hold at that moment.
        super.init(context, attrs);
    }

    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getRegularBoldFont(), getContext()));
    }
}
