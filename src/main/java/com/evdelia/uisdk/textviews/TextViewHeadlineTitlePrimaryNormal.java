/*
 * Headline-sized label on the primary color in the regular text font. Stored defaults are applied
 * by init.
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
 * Headline Title Normal font  with primary color
 */
public class TextViewHeadlineTitlePrimaryNormal extends BaseTextView {

    public TextViewHeadlineTitlePrimaryNormal(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The fill comes from the runtime color model and the text color from a static resource.
        // XML attributes override both.
        super.setBackGroundColor(Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()));
        super.setFontColor(context.getResources().getColor(R.color.onPrimaryColor));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_headline_text));

        // init reads the three fields set above, then runs the override below, so the base class's
        // bold flags have no effect.
        super.init(context, attrs);
    }

    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), getContext()));
    }
}
