/*
 * Heading in regularTextColor with the semi-bold font, which is applied by the setFont override
 * that init calls.
 */
package com.evdelia.uisdk.textviews;

import android.content.Context;
import android.util.AttributeSet;

import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;

public class TextViewHeadingTitleRegularSemibold extends BaseTextView {

    public TextViewHeadingTitleRegularSemibold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the text color and size are seeded. The background field keeps 0, which init paints
        // as transparent when the XML has none.
        super.setFontColor(context.getResources().getColor(R.color.regularTextColor));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_heading_text));
        super.init(context, attrs);
    }

    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getSemiBoldFont(), getContext()));
    }
}
