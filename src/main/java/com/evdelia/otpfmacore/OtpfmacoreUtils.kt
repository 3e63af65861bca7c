package com.evdelia.otpfmacore

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

import com.evdelia.coresdk.CoreSDK

object OtpfmacoreUtils {
    const val PATTERN_TWO_DIGITS = "00"

    const val CONST_ZERO = 0

    /**
     * For example, 90000 ms / MILLISECONDS = 90 s, which is 90 / SECONDS = 1 min and 90 % SECONDS
     * = 30 s.
     */
    const val SECONDS = 60

    const val MILLISECONDS = 1000

    const val ATTEMPT_MAX_COUNT = 4

    const val CENTER_GRAVITY = 3

    const val TYPE_MAF_TAG = "TYPE_MAF"

    const val REGENERATELOGINOTPJIGSAW_LOGIN_TAG = "REGENERATELOGINOTPJIGSAW_LOGIN"

    /**
     *
     * @param drawableId id of a layer drawable whose first layer gets the color
     * @param  color color which needs to be set on the first layer
     * @return drawable returns drawable
     */
    fun getDrawable(drawableId: Int, color: Int): Drawable {
        val coreSDK = CoreSDK.getInstance()
        val context = coreSDK.context
        // This throws ClassCastException unless the resource is a LayerDrawable whose first layer
        // is a GradientDrawable.
        val drawable = context.resources.getDrawable(drawableId)
        val gradient = (drawable as LayerDrawable)
                .getDrawable(0).mutate() as GradientDrawable
        gradient.setColor(color)
        return drawable
    }


}
