/*
 * Converts dp to pixels using the system display density; for example, 16dp at density 2.0 gives
 * 32px.
 */
package com.evdelia.ahlibankuisdk.utils;

import android.content.res.Resources;

public class Util {

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

}
