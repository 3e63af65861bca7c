/*
 * Holds shared color state and helpers. darken converts a color from HSV to HSL, lowers its
 * lightness and converts it back, and the status bar setters apply it with DRAKEN_COLOR. The
 * primary color string comes from a ColorDataModel, which must be stored with setColorDataModel
 * before setStatusBarColor(Activity) or getPrimaryColor runs.
 */
package com.evdelia.coresdk.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.evdelia.coresdk.R;
import com.evdelia.coresdk.data.remote.model.ColorDataModel;

/**
 * The ColorUtils class.
 * It contains methods to covert and modify color
 */
public class ColorUtils {
    private static ColorUtils INSTANCE;
    private static ColorDataModel sColorDataModel;
    private static final int DRAKEN_COLOR = 12;

    private ColorUtils() {
    }

    public static ColorUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ColorUtils();
        }
        return INSTANCE;
    }

    /**
     * @param color the color to darken; black and white are returned unchanged
     * @param percent the lightness percentage to subtract
     * @return darken color percent
     */
    public static int darken(int color, int percent) {

        // Black and white are skipped because hsv2hsl would divide zero by zero for them: black
        // gives t = 0 and white gives 2 - t = 0.
        if(color != Color.BLACK && color != Color.WHITE) {

            float[] hsv = new float[3];

            Color.colorToHSV(color, hsv);

            float[] hsl = hsv2hsl(hsv);

            // Example with percent 12 on pure red: HSV (0, 1, 1) becomes HSL lightness 0.5, which
            // drops to 0.38 and converts back to HSV value 0.76 with saturation 1.
            hsl[2] -= percent / 100f;

            if (hsl[2] < 0) hsl[2] = 0;

            float[] res = hsl2hsv(hsl);

            color = Color.HSVToColor(res);
        }
        return color;
    }

    private static float[] hsv2hsl(float[] hsv) {
        float h = hsv[0], s = hsv[1], v = hsv[2];
        float t = (2f - s) * v;

        s = s * v / (t < 1f ? t : (2f - t));
        if (s > 1f) s = 1;

        return new float[]{h, s, t / 2f};
    }

    private static float[] hsl2hsv(float[] hsl) {
        float h = hsl[0], s = hsl[1], l = hsl[2];
        s *= l < .5f ? l : (1f - l);

        return new float[]{h, 2f * s / (l + s), l + s};
    }

    public static ColorDataModel getColorDataModel() {
        return sColorDataModel;
    }

    public static void setColorDataModel(ColorDataModel colorDataModel) {
        sColorDataModel = colorDataModel;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(darken(color, DRAKEN_COLOR));
    }

    public static void setStatusBarColor(Activity activity) {
        activity.getWindow().setStatusBarColor(darken(Color.parseColor
                (sColorDataModel.getPrimaryColor()), DRAKEN_COLOR));
    }

    /**
     * @param context the context used to resolve the fallback color
     * @return color object
     */
    public int getPrimaryColor(Context context) {
        // A non-empty color string from the stored model wins; otherwise the onPrimaryColor
        // resource is resolved through the context.
        String primaryColor = ColorUtils.getInstance().getColorDataModel().getPrimaryColor();
        if (!TextUtils.isEmpty(primaryColor)) {
            return Color.parseColor(primaryColor);
        }
        if (context != null) {
            return ContextCompat.getColor(context, R.color.onPrimaryColor);
        }
        // Without a context, the resource id itself is returned, not a resolved color value.
        return R.color.onPrimaryColor;
    }
}
