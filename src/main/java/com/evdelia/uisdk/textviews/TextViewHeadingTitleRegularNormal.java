/*
 * Heading in regularTextColor with the regular text font. This override gives the same result as
 * the base setFont when no flags are set.
 */
package com.evdelia.uisdk.textviews;

import android.content.Context;
import android.util.AttributeSet;

import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;

public class TextViewHeadingTitleRegularNormal extends BaseTextView {

    public TextViewHeadingTitleRegularNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The background stays 0, so init sets it transparent unless the XML provides one.
        super.setFontColor(context.getResources().getColor(R.color.regularTextColor));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_heading_text));
        // This call comes last so that init sees the color and size stored just above.
        super.init(context, attrs);
    }

    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), getContext()));
    }
}
