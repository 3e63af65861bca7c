package com.evdelia.uisdk.customtextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;

/**
 * This class is used to set font type of bold to TextView.
 */
public class BoldTextView extends AppCompatTextView {
    /**
     * This is constructor
     * @param context : This is Activity context
     * @param attrs : This is Attribute Set
     */
    public BoldTextView(Context context, @Nullable AttributeSet attrs) {
        // init runs after super, so the black color and bold typeface set there replace any
        // textColor or font given in the XML attributes.
        super(context, attrs);
        init(context);
    }

    /**
     * This method is used to init view
     * @param context : This is activity context.
     */
    private void init(Context context) {
        setTextColor(context.getResources().getColor(R.color.black));
        // FontCache.get supplies the bold font for the current locale, so the font changes with
        // the selected language, not the XML.
        setTypeface(FontCache.get(LocaleHelper.getRegularBoldFont(), getContext()));
        setTextAlignmentProgramatically();
    }

    /**
     * This method is used to set text alignment on TextView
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
