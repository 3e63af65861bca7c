package com.evdelia.forgotpincore

import android.content.Intent

import com.evdelia.forgotpincore.verifysecurityquestioncore.VerifysecurityquestioncoreFlowCallback

/**
 * Holds the caller's settings for the forgot-PIN flow; the router keeps one instance, which
 * initDependency replaces.
 */
class ForgotpincoreDependency {
    /**
     * The OnBackPressAction
     */
    var onBackPressAction: (() -> Unit)? = null
    /**
     * Default ActivityFlags is set to Intent.FLAG_ACTIVITY_NEW_TASK
     */
        var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK

        /**
         * User Mobile Number
         */
        var userMobileNumber = ""

         /*Contact Number
         * */
        var contactNumber=""

    /**
     * Contains the show [Class] after forgot pin flow complete
     */

    var showClassAfterForgotPin: Class<*>? = null
  /**
     * Pass the Pin Type, default is "MPIN"
     */
    var pinType = "MPIN"



    var showContactSupportTitle:Boolean=true

    /**
     * Must be assigned before first read; reading it uninitialised throws
     * UninitializedPropertyAccessException.
     */
    lateinit var verifysecurityquestionFlowCallback: VerifysecurityquestioncoreFlowCallback

}
