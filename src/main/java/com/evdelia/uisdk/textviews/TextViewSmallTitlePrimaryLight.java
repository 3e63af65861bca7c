package com.evdelia.uisdk.textviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.evdelia.coresdk.utils.ColorUtils;
import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.R;

/**
 * <p>The <b>TextViewSmallTitlePrimaryLight</b> class does the work of showing the
 * contents in textview.
 *
 */
public class TextViewSmallTitlePrimaryLight extends BaseTextView {

    /**
     * <b>Constructor</b> to init the desired behaviour inside a textview.
     *
     * @param context The Context
     * @param attrs   Attribute for user defined attributes
     */
    public TextViewSmallTitlePrimaryLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The background takes the primary color. Color.parseColor throws IllegalArgumentException
        // if that string is not a recognised color, which fails construction.
        super.setBackGroundColor(Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()));
        // Text color comes from the onPrimaryColor resource and pairs with the primary background
        // set above.
        super.setFontColor(context.getResources().getColor(R.color.onPrimaryColor));
        super.setFontSize(com.evdelia.uisdk.Utils.getDimensionSize(R.dimen.textview_smalltitle_text));
        // This call comes last, so background, text color and size are all set when init runs.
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
