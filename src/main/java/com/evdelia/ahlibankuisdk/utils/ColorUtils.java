package com.evdelia.ahlibankuisdk.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.evdelia.ahlibankuisdk.AhliUIHelper;
import com.evdelia.ahlibankuisdk.utils.colorscheme.ColorModel;

public class ColorUtils {

    private com.evdelia.ahlibankuisdk.utils.colorscheme.ColorModel colorModel;

    private ColorModel getColorModel() {
        return AhliUIHelper.colorUtils.colorModel;
    }


    public void setColorModel(ColorModel colorModel) {
        this.colorModel = colorModel;
    }

    /**
     * A null or empty model value falls back to #1565C0, the value of R.color.primary_color.
     * Otherwise the string must parse as #RRGGBB, #AARRGGBB or a named colour, or parseColor throws
     * IllegalArgumentException.
     */
    public int getPrimaryColor() {
        ColorModel colorModel = getColorModel();
        return (TextUtils.isEmpty(colorModel.getPrimaryColor())) ? 0xFF1565C0 :
                Color.parseColor(colorModel.getPrimaryColor());
    }

    /**
     * Same rules as getPrimaryColor, with Color.BLACK as the empty fallback.
     */
    public int getSecondaryColor() {
        ColorModel colorModel = getColorModel();
        return (TextUtils.isEmpty(colorModel.getSecondaryColor())) ? Color.BLACK :
                Color.parseColor(colorModel.getSecondaryColor());
    }
    public int getOnPrimaryColor() {
        ColorModel colorModel = getColorModel();
        return (TextUtils.isEmpty(colorModel.getOnPrimaryColor())) ? Color.WHITE :
                Color.parseColor(colorModel.getOnPrimaryColor());
    }

}
