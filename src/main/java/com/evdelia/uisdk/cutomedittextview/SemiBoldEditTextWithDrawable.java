/*
 * Variant of EditTextWithDrawable that gives its input box the locale's semibold font, a semibold
 * underline colour and a text size from a dimension resource, all set right after the parent
 * constructor runs.
 */
package com.evdelia.uisdk.cutomedittextview;

import android.content.Context;
import android.util.AttributeSet;

import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;

public class SemiBoldEditTextWithDrawable extends EditTextWithDrawable {
    public SemiBoldEditTextWithDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSemiBoldTypeFace();
    }

    private void setSemiBoldTypeFace() {
        getInputBox().setTypeface(FontCache.get(LocaleHelper.getSemiBoldFont(), getContext()));
        setEditTextLineColor(R.color.semibold_edittext_underline_color);
        getInputBox().setTextSize(Utils.getDimensionSize(R.dimen.semibold_edittext_textsize));
    }
}
