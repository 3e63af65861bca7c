/*
 * Button styled with the SDK theme. It gets a rounded-corner background drawable, the on-primary
 * text color from AhliUIHelper.colorUtils, and a typeface from FontCache for the bold font
 * configured in AhliUIHelper.fontHelper.
 */
package com.evdelia.ahlibankuisdk.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.evdelia.ahlibankuisdk.AhliUIHelper;
import com.evdelia.ahlibankuisdk.R;
import com.evdelia.ahlibankuisdk.utils.FontCache;

public class BoldPrimaryButton extends AppCompatButton {
    /**
     * Only the two constructors that take an AttributeSet, as used in layout inflation, apply the
     * styling; this one keeps AppCompatButton's defaults.
     */
    public BoldPrimaryButton(Context context) {
        super(context);
    }

    public BoldPrimaryButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // AhliUIHelper's static colorUtils and fontHelper are read here, so they must be set up
        // before the button is created.
        this.setBackgroundColor(AhliUIHelper.colorUtils.getPrimaryColor());
        this.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_background));
        this.setTextColor(AhliUIHelper.colorUtils.getOnPrimaryColor());
        this.setTypeface(FontCache.get(AhliUIHelper.fontHelper.getBoldTextFont(),this.getContext()));

    }

    public BoldPrimaryButton(Context context, AttributeSet attributeSet, int attributeID) {
        super(context, attributeSet, attributeID);
        this.setBackgroundColor(AhliUIHelper.colorUtils.getPrimaryColor());
        this.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_background));
        this.setTextColor(AhliUIHelper.colorUtils.getOnPrimaryColor());
        this.setTypeface(FontCache.get(AhliUIHelper.fontHelper.getBoldTextFont(),this.getContext()));
    }
}
