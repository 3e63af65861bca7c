/*
 * A title-sized text view in the secondary color from the shared color data model. It does not
 * override setFont, so its typeface comes from BaseTextView, and a bad color string makes
 * parseColor throw.
 */
package com.evdelia.uisdk.textviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.evdelia.coresdk.utils.ColorUtils;
import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;

public class TextViewTitleSecondaryNormal extends BaseTextView {


    public TextViewTitleSecondaryNormal(Context context, AttributeSet attr) {
        super(context, attr);
        super.setFontColor(Color.parseColor(ColorUtils.getColorDataModel().getSecondaryColor()));
        super.setFontSize(Utils.getDimensionSize(R.dimen.textview_title_text));
        super.init(context, attr);
    }

}
