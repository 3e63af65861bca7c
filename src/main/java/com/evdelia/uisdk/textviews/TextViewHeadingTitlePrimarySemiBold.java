/*
 * Heading on the primary color with onPrimaryColor text and the semi-bold font, which is applied
 * as the last step of init.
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

public class TextViewHeadingTitlePrimarySemiBold extends BaseTextView {

    public TextViewHeadingTitlePrimarySemiBold(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Color.parseColor throws IllegalArgumentException when the primary color string cannot be
        // read.
        super.setBackGroundColor(Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()));
        super.setFontColor(context.getResources().getColor(R.color.onPrimaryColor));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_heading_text));

        // init must come after these setters because it copies the stored fields onto the view.
        super.init(context, attrs);
    }

    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getSemiBoldFont(), getContext()));
    }
}
