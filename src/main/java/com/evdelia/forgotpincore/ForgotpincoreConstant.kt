/*
 * Holds shared settings for the forgot-PIN flow: OTP length, attempt limit and timer values that
 * callers can change, fixed numeric, format and tag constants, and a helper that recolors the
 * first layer of a layered drawable through the CoreSDK context.
 */
package com.evdelia.forgotpincore

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

import com.evdelia.coresdk.CoreSDK

object ForgotpincoreConstant {

    var otpLength="6"

    var otpAttemptMaxCount=4
    var otpTimer=120L

    const val MILLISECONDS = 1000
    const val SECONDS = 60

    const val ATTEMPT_MAX_COUNT = 4

    const val CONST_ZERO = 0
    const val CONST_ONE = 1

    const val OTP_MESSAGE_KEY = "OTP_MESSAGE_KEY"

    const val TYPE_MAF_TAG = "TYPE_MAF"
    /**
     * Loads the resource through the CoreSDK context, casts it to a LayerDrawable and fills layer
     * 0, which must be a GradientDrawable, with the given color. Any other resource shape fails
     * with a ClassCastException. The returned drawable is the one that was recolored.
     */
    fun getDrawable(drawableId: Int, color: Int): Drawable {
        val drawable = CoreSDK.getInstance().context.resources.getDrawable(drawableId) as LayerDrawable
        val shape = drawable.getDrawable(0) as GradientDrawable
        shape.setColor(color)

        return drawable

    }


    const val CENTER_GRAVITY = 3

    const val SPACINGSIZE = 0.5f

    const val PATTERN_TWO_DIGITS = "00"

    const val REGENERATELOGINOTPJIGSAW_LOGIN_TAG = "REGENERATELOGINOTPJIGSAW_LOGIN"

}// This utility class is not publicly instantiable
