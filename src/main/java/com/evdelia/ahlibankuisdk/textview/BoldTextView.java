/*
 * A text view that, in each of its three constructors, sets its typeface to the bold font whose
 * asset name comes from AhliUIHelper.fontHelper, loaded once and then shared through FontCache.
 */
package com.evdelia.ahlibankuisdk.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evdelia.ahlibankuisdk.AhliUIHelper;
import com.evdelia.ahlibankuisdk.utils.FontCache;

public class BoldTextView extends AppCompatTextView {
    public BoldTextView(Context context) {
        super(context);
        // The bold font name must be set first, because a null name makes FontCache's Hashtable
        // lookup throw NullPointerException.
        setTypeface(FontCache.get(AhliUIHelper.fontHelper.getBoldTextFont(), context));
    }

    public BoldTextView(Context context, AttributeSet set) {
        super(context, set);
        setTypeface(FontCache.get(AhliUIHelper.fontHelper.getBoldTextFont(), context));
    }

    public BoldTextView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        setTypeface(FontCache.get(AhliUIHelper.fontHelper.getBoldTextFont(), context));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
