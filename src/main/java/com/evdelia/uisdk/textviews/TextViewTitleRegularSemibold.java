/*
 * A title-sized text view in the regular text color, using the semibold font. The color and size
 * are set through the base class before init is called, and the overridden setFont supplies the
 * semibold typeface.
 */
package com.evdelia.uisdk.textviews;

import android.content.Context;
import android.util.AttributeSet;

import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;

public class TextViewTitleRegularSemibold extends BaseTextView {

    public TextViewTitleRegularSemibold(Context context, AttributeSet attr) {
        super(context, attr);
        super.setFontColor(context.getResources().getColor(R.color.regularTextColor));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_title_text));
        super.init(context, attr);
    }

    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getSemiBoldFont(), getContext()));
    }
}
