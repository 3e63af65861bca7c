/*
 * An edit text that applies the SDK's regular text font in every constructor, whether it is built
 * in code or inflated from XML; drawing is left entirely to the base class.
 */
package com.evdelia.ahlibankuisdk.edittext;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.evdelia.ahlibankuisdk.AhliUIHelper;
import com.evdelia.ahlibankuisdk.utils.FontCache;

public class PrimaryEditText extends AppCompatEditText {

    public PrimaryEditText(Context context) {
        super(context);
        // AhliUIHelper.fontHelper is read statically, so it must be set before any of these views
        // is created or inflated; otherwise a NullPointerException is thrown.
        setTypeface(FontCache.get(AhliUIHelper.fontHelper.getRegularTextFont(), context));
    }

    public PrimaryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontCache.get(AhliUIHelper.fontHelper.getRegularTextFont(), context));
    }

    public PrimaryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(FontCache.get(AhliUIHelper.fontHelper.getRegularTextFont(), context));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
