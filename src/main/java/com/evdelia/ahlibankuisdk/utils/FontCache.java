/*
 * Loads typefaces from the app's assets by file name and keeps each one in a static table, so
 * later calls for that name reuse it.
 */
package com.evdelia.ahlibankuisdk.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontCache {

    private static Hashtable<String, Typeface> fontCache = new Hashtable<String, Typeface>();

    public static Typeface get(String name, Context context) {
        Typeface tf = fontCache.get(name);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), name);
            }
            catch (Exception e) {
                // A failed load returns null and caches nothing, so the next call for the same
                // name tries the asset again.
                return null;
            }
            fontCache.put(name, tf);
        }
        return tf;
    }
}
