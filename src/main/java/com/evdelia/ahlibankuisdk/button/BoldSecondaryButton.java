/*
 * Outlined counterpart of BoldPrimaryButton: a transparent color, a stroked rounded-corner
 * background drawable and the bold typeface from FontCache, with the text color left to the theme
 * or XML.
 */
package com.evdelia.ahlibankuisdk.button;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.evdelia.ahlibankuisdk.AhliUIHelper;
import com.evdelia.ahlibankuisdk.R;
import com.evdelia.ahlibankuisdk.utils.FontCache;

public class BoldSecondaryButton extends AppCompatButton {
    /**
     * No styling is applied here; only the AttributeSet constructors, used when inflating from
     * layout XML, set the background and typeface.
     */
    public BoldSecondaryButton(Context context) {
        super(context);
    }

    public BoldSecondaryButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setBackgroundColor(Color.TRANSPARENT);
        this.setBackground(ContextCompat.getDrawable(context, R.drawable.stroke_rounded_corner_background));
        // AhliUIHelper.fontHelper must be initialized before inflation, since it is read
        // statically here.
        this.setTypeface(FontCache.get(AhliUIHelper.fontHelper.getBoldTextFont(), this.getContext()));
    }

    public BoldSecondaryButton(Context context, AttributeSet attributeSet, int attributeID) {
        super(context, attributeSet, attributeID);
        this.setBackgroundColor(Color.TRANSPARENT);
        this.setBackground(ContextCompat.getDrawable(context, R.drawable.stroke_rounded_corner_background));
        this.setTypeface(FontCache.get(AhliUIHelper.fontHelper.getBoldTextFont(), this.getContext()));
    }
}
