/*
 * An AppCompat image view that passes itself to Utils.setImageDirection once the superclass
 * constructor has applied its attributes.
 */
package com.evdelia.uisdk.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.evdelia.uisdk.Utils;

/**
 * CustomImageview class for image view.
 */
public class CustomImageview extends AppCompatImageView {
    /**
     * The only constructor, so any code that creates this view must supply an AttributeSet, as XML
     * inflation does.
     */
    public CustomImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        Utils.setImageDirection(this);
    }

}
