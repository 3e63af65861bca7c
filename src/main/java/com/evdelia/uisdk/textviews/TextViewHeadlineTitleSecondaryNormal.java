package com.evdelia.uisdk.textviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.evdelia.coresdk.utils.ColorUtils;
import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.R;

/**
 * <p>The <b>TextViewHeadlineTitleSecondaryNormal</b> class does the work of showing the
 * contents in textview.
 *
 */
public class TextViewHeadlineTitleSecondaryNormal extends BaseTextView {

    /**
     * <b>Constructor</b> to init the desired behaviour inside a textview.
     *
     * @param context The Context
     * @param attrs   Attribute for user defined attributes
     */
    public TextViewHeadlineTitleSecondaryNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Color.parseColor throws IllegalArgumentException if the secondary color string is not a
        // recognised color. A bad value therefore fails construction of the view.
        super.setFontColor(Color.parseColor(ColorUtils.getColorDataModel().getSecondaryColor()));
        super.setFontSize(com.evdelia.uisdk.Utils.getDimensionSize(R.dimen.textview_headline_text));
        // This call comes last, so the color and headline size above are already set when init
        // runs.
        super.init(context, attrs);
    }

    /**
     * Set font.
     */
    @Override
    public void setFont() {

        setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), getContext()));

    }

}
