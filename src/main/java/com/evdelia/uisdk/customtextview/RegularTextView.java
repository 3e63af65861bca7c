package com.evdelia.uisdk.customtextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;

/**
 * This class is used to set font type of to TextView in current selected locale.
 */
public class RegularTextView extends AppCompatTextView {
    /**
     * This is constructor.
     *
     * @param context : This is Activity Context.
     * @param attrs   : This is Attribute set.
     */
    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init runs after super, so its color and typeface replace any textColor or font given in
        // the XML attributes.
        init(context);
    }

    /**
     * This method is used to initiate this view
     * @param context : This is activity Context.
     */

    private void init(Context context) {
        setTextColor(context.getResources().getColor(R.color.regular_text_color));
        // The typeface comes from the locale's regular text font, so it changes with the selected
        // language rather than with the XML.
        setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), getContext()));
        setTextAlignmentProgramatically();
    }

    /**
     * This method set text alignment programmatically depending upon the locale selected.
     */
    private void setTextAlignmentProgramatically() {
        // Direction is decided once, at construction; a later language switch applies only to
        // views created afterwards.
        if (Utils.isRTLLanguage()) {
            setTextDirection(TEXT_DIRECTION_RTL);
        } else {
            setTextDirection(TEXT_DIRECTION_LTR);
        }
    }
}
