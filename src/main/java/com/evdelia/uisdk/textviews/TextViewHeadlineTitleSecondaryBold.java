package com.evdelia.uisdk.textviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.evdelia.coresdk.utils.ColorUtils;
import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.R;

/**
 * <p>The <b>TextViewHeadlineTitleSecondaryBold</b> class does the work of showing the
 * contents in textview.
 *
 */
public class TextViewHeadlineTitleSecondaryBold extends BaseTextView {

    /**
     * <b>Constructor</b> to init the desired behaviour inside a textview.
     *
     * @param context The Context
     * @param attrs   Attribute for user defined attributes
     */
    public TextViewHeadlineTitleSecondaryBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Color.parseColor throws IllegalArgumentException if the secondary color string is not a
        // recognised color. A bad value therefore fails construction of the view.
        super.setFontColor(Color.parseColor(ColorUtils.getColorDataModel().getSecondaryColor()));
        // This takes its size from textview_heading_text, not from the textview_headline_text used
        // by the other headline classes.
        super.setFontSize(com.evdelia.uisdk.Utils.getDimensionSize(R.dimen.textview_heading_text));
        // This call comes last, so the color and size above are already set when init runs.
        super.init(context, attrs);
    }

    /**
     * Set font.
     */
    @Override
    public void setFont() {

        setTypeface(FontCache.get(LocaleHelper.getRegularBoldFont(), getContext()));

    }

}
