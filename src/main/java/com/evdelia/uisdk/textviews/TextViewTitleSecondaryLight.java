/*
 * A title-sized text view that takes its color from the secondary color string in the shared color
 * data model, using the light typeface. Color and size are set before init runs, and an
 * unparseable color string makes Color.parseColor throw.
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

public class TextViewTitleSecondaryLight extends BaseTextView {


    public TextViewTitleSecondaryLight(Context context, AttributeSet attr) {
        super(context, attr);

        super.setFontColor(Color.parseColor(ColorUtils.getColorDataModel().getSecondaryColor()));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_title_text));
        super.init(context, attr);
    }

    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getLightFont(), getContext()));
    }
}
