package com.evdelia.uisdk.cutomedittextview;

import android.content.Context;
import android.util.AttributeSet;

import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;

/**
 * This class is used to create EditTextWithDrawable view where font type is set to bold.
 */

public class BoldEditTextWithDrawable extends EditTextWithDrawable {
    /**
     * This is constructor. This init the EditTextWithDrawable xml file and set font type.
     *
     * @param context : This is Activity Context.
     * @param attrs   : This is Attribute Set.
     */

    public BoldEditTextWithDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, so it replaces the regular typeface and black underline that
        // EditTextWithDrawable sets while it is constructed.
        setSemiBoldTypeFace();
    }

    /**
     * This method is used to set font type to bold in current selected locale.
     */

    private void setSemiBoldTypeFace() {
        getInputBox().setTypeface(FontCache.get(LocaleHelper.getRegularBoldFont(), getContext()));
        setEditTextLineColor(R.color.boldedittext_underline_color);
        // setTextSize without a unit reads the value as scaled pixels.
        getInputBox().setTextSize(Utils.getDimensionSize(R.dimen.bold_edittext_textsize));
    }
}
