package com.evdelia.uisdk.textviews;

import android.content.Context;
import android.util.AttributeSet;

import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.R;

/**
 * <p>The <b>TextViewHeadlineTitleRegularLight</b> class does the work of showing the
 * contents in textview.
 *
 */
public class TextViewHeadlineTitleRegularLight extends BaseTextView {

    /**
     * <b>Constructor</b> to init the desired behaviour inside a textview.
     *
     * @param context The Context
     * @param attrs   Attribute for user defined attributes
     */
    public TextViewHeadlineTitleRegularLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text color comes from the regularTextColor resource. The one-argument getColor resolves
        // it without applying the context's theme.
        super.setFontColor(context.getResources().getColor(R.color.regularTextColor));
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

        setTypeface(FontCache.get(LocaleHelper.getLightFont(), getContext()));

    }

}
