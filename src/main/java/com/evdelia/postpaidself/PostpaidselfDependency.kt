/*
 * Holds the values and callbacks that the postpaid self flow reads, kept as mutable, publicly
 * settable properties on an open class. String fields start empty and the maps start empty. The
 * lateinit properties throw UninitializedPropertyAccessException if they are read before they are
 * assigned.
 */
package com.evdelia.postpaidself

import android.content.Intent
import android.graphics.Bitmap

import com.evdelia.billpay.billpay.model.parser.BillerResponse
import com.evdelia.postpaidself.postpaidself.PostpaidselfFlowCallback

import java.util.HashMap

import kotlin.jvm.JvmField

open class PostpaidselfDependency {
    var showClass: Class<*>? = null
    /**
     * Defaults to FLAG_ACTIVITY_NEW_TASK until a caller sets other flags.
     */
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var billPayParam= HashMap<String, Any>()
    lateinit var selectedOperatorImg: Bitmap
    var currencySymbol = ""
    var selectedOperatorName= ""
    var userMobileNumber = ""
    var getFessType = ""
    var language1 = ""
    var initiator = ""
    var currency = ""
    var bearerCode = ""
    var source = ""
    var remarks = ""
    var idType = ""
    var productId = ""
    var externalReferenceId = ""
    var billerCode = ""
    var reciverUserFName = ""
    var reciverUserLName = ""
    @JvmField
    var imageMap =  HashMap<String, Bitmap>()

    lateinit var postpaidselfFlowCallback: PostpaidselfFlowCallback

    lateinit var billerResponse: BillerResponse

}
