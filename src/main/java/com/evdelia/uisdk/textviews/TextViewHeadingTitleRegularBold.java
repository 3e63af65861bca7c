/*
 * Heading in regularTextColor with the bold font and no background default of its own.
 */
package com.evdelia.uisdk.textviews;

import android.content.Context;
import android.util.AttributeSet;

import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;

public class TextViewHeadingTitleRegularBold extends BaseTextView {

    public TextViewHeadingTitleRegularBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mBackGroundColor is never set here, so init paints 0, a transparent background, unless
        // the XML supplies one.
        super.setFontColor(context.getResources().getColor(R.color.regularTextColor));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_heading_text));
        super.init(context, attrs);
    }

    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getRegularBoldFont(), getContext()));
    }
}
