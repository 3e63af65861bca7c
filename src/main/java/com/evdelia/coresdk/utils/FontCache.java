/*
 * Caches typefaces by asset path in a process-wide static map, so each font file is loaded from
 * assets once and later calls return the same Typeface.
 */
package com.evdelia.coresdk.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * The Cache utility class.
 * It is to cache the old font file
 */
public class FontCache {

    private FontCache() {
    }

    private static Map<String, Typeface> fontMap = new HashMap<>();

    public static Typeface get(String fontName, Context context) {
        Typeface typeface = fontMap.get(fontName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            fontMap.put(fontName, typeface);
        }
        return typeface;
    }


}
