/*
 * Primary-colored heading that uses the regular text font. Colors and size are stored first, then
 * applied by init.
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

public class TextViewHeadingTitlePrimaryNormal extends BaseTextView {

    public TextViewHeadingTitlePrimaryNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The background comes from the runtime color model, while the text color comes from a
        // static resource.
        super.setBackGroundColor(Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()));
        super.setFontColor(context.getResources().getColor(R.color.onPrimaryColor));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_heading_text));

        // The override below replaces the base setFont, so setBold and setSemiBold do not change
        // this view's typeface.
        super.init(context, attrs);
    }

    @Override
    public void setFont() {
        setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), getContext()));
    }
}
