package com.evdelia.ahlibankuisdk.recyclerview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * <p>
 *     This class is created to develop a common {@link DividerItemDecoration}, so you can adapt this to your recyclerview.
 * </p>
 */

public class BaseRecyclerViewDivider extends DividerItemDecoration {

    /**
     * <p>Creates the divider for the given orientation.</p>
     * @param context
     * @param orientation
     */
    public BaseRecyclerViewDivider(Context context, int orientation) {
        super(context, orientation);
    }

    /**
     * Exposes setDrawable under this name. The drawable's intrinsic height or width sets the
     * divider thickness.
     */
    public void setDividerDrawable(Drawable divider) {
        setDrawable(divider);
    }
}
