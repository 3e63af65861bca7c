/*
 * Holds settings shared across the wallet-to-bank flow and a helper that tints a layered drawable.
 * Most values are var, so any caller can change them at runtime, and every reader sees the change.
 */
package com.evdelia.wallettobankcore

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import com.evdelia.coresdk.CoreSDK

object WalletToBankConstant {


    var accountNumberTag = "accountnumber"
    var accountNameTag = "accountname"
    var bankCodeTag = "bankcode"
    var serviceFlowId = "ACCLINK"
    var partnerName = "ExampleWallet"
    var otpLength = "6"
    var activityFlags = 9
    var message = "Dear Customer \n Your Otp is @Otp"
    var remarksTag = "Remarks"
    const val CONST_ZERO = 0
    const val ATTEMPT_MAX_COUNT = 4
    var otpTimer = 120L
    const val MILLISECONDS: Int = 1000
    const val SECONDS = 60
    const val PATTERN_TWO_DIGITS = "00"
    var otpAttemptMaxCount = 4
    const val ServiceFlowIdVerifyAccount = "ACCVER"
    const val ServiceFlowIdResendOTP = "RESENDOTP"

    var bankAssociationToken =
        "BANK_ASSOCIATION_TOKEN_PLACEHOLDER"

    const val keyViewPaymentMethods = "ViewPaymentMethods"
    const val onReceiptClose = "ReceiptClose"
    const val keyGoToHome = "GoToHome"
    const val SUCCESS_TEXT = "SUCCEEDED"
    const val PAUSED_TEXT = "PAUSED"

    const val CENTER_GRAVITY = 3

    /**
     * Set color for the first layer of a layer drawable
     * @param drawableId : resource of drawable image
     * @param color : to color drawable
     * @return : drawable
     */
    fun getDrawable(drawableId: Int, color: Int): Drawable {

        val context = CoreSDK.getInstance().context
        // mutate() gives this drawable its own state, so setting the color does not also recolor
        // other drawables loaded from the same resource.
        val drawable = context.resources.getDrawable(drawableId).mutate()
        // The resource must be a layer drawable whose first layer is a GradientDrawable; otherwise
        // these casts throw ClassCastException.
        val lDrawable = drawable as LayerDrawable
        val gDrawable = lDrawable.getDrawable(0) as GradientDrawable
        gDrawable.setColor(color)
        // Only the first layer's color changes; the returned outer drawable keeps its other layers
        // as they were.
        return drawable
    }
}
