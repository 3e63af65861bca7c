/*
 * Heading in regularTextColor and heading size, using the light font. No background color is
 * seeded.
 */
package com.evdelia.uisdk.textviews;

import android.content.Context;
import android.util.AttributeSet;

import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;

public class TextViewHeadingTitleRegularLight extends BaseTextView {

    public TextViewHeadingTitleRegularLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the background field left at 0, init clears the background to transparent when the
        // layout gives none.
        super.setFontColor(context.getResources().getColor(R.color.regularTextColor));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_heading_text));

        super.init(context, attrs);
    }

    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getLightFont(), getContext()));
    }
}
