/*
 * Heading in regularTextColor with the medium font. Text color and size defaults give way to
 * values set in XML.
 */
package com.evdelia.uisdk.textviews;

import android.content.Context;
import android.util.AttributeSet;

import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;

public class TextViewHeadingTitleRegularMedium extends BaseTextView {

    public TextViewHeadingTitleRegularMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No background default is stored, so init applies 0, which is transparent, when
        // android:background is absent.
        super.setFontColor(context.getResources().getColor(R.color.regularTextColor));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_heading_text));

        super.init(context, attrs);
    }

    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getMediumFont(), getContext()));
    }
}
