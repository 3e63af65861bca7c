/*
 * Holds fixed limits, service flow ids and result keys as compile-time constants, next to mutable
 * defaults for OTP text, partner, token and field tags that any caller can overwrite. getDrawable
 * loads a layer-list drawable through the CoreSDK context and recolors its base shape.
 */
package com.evdelia.mobiquityaddbankaccount

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

import com.evdelia.coresdk.CoreSDK

object AddBankAccountConstant {
    const val PATTERN_TWO_DIGITS = "00"
    const val CENTER_GRAVITY = 3
    const val ATTEMPT_MAX_COUNT = 4
    const val SECONDS = 60
    const val MILLISECONDS = 1000
    const val CONST_ZERO = 0
    const val ServiceFlowIdVerifyAccount : String = "ACCVER"
    const val ServiceFlowIdResendOTP : String = "RESENDOTP"


    /**
     * These vars live on a singleton, so an assignment changes the value for every later reader in
     * the process.
     */
    var message: String = "Dear Customer \n Your Otp is @Otp"
    var serviceFlowId : String = "ACCLINK"
    var partnerName : String = "ExamplePartner"
    var otpLength : String = "6"
    var otpTimer : Long = 120
    var otpAttemptMaxCount : Int = 4
    var bankAssociationToken : String = "YOUR_BANK_ASSOCIATION_TOKEN"
    var activityFlags : Int = 9


    var accountNumberTag: String = "accountnumber"
    var accountNameTag: String = "accountname"
    var bankCodeTag: String = "bankcode"

    const val PAUSED_TEXT = "PAUSED"
    const val SUCCESS_TEXT = "SUCCEEDED"
    const val onReceiptClose = "ReceiptClose"
    const val keyGoToHome = "GoToHome"
    const val keyViewPaymentMethods = "ViewPaymentMethods"



    /**
     * Loads a layer drawable and tints its first layer, which must be a shape.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun getDrawable(drawableId: Int, color: Int): Drawable {
        // mutate() gives this drawable its own state, so setting the color does not recolor other
        // drawables loaded from the same resource; a resource that is not a layer list throws
        // ClassCastException at this cast.
        val bg = CoreSDK.getInstance().context.resources.getDrawable(drawableId).mutate() as LayerDrawable
        val backgroundRectangleShape = bg.getDrawable(0) as GradientDrawable

        backgroundRectangleShape.setColor(color)
        return bg
    }

}
