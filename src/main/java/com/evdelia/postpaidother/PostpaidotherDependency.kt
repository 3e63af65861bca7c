/*
 * Open container of values the postpaid flow reads: the screen class and intent flags to launch
 * it, bill-payment parameters, user and biller details, and cached bitmaps.
 */
package com.evdelia.postpaidother

import android.content.Intent
import android.graphics.Bitmap
import com.evdelia.billpay.billpay.model.parser.BillerResponse
import kotlin.jvm.JvmField

open class PostpaidotherDependency {

    var showClass: Class<*>? = null
    var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK    // a single Flag or multiple Flags using OR e.g. Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    var billPayParam = HashMap<String, Any>()
    var currencySymbol: String = "";
    var userMobileNumber: String = "";
    var getFessType: String = "";
    var language1: String = "";
    var initiator: String = "";
    var currency: String = "";
    var bearerCode: String = "";
    var source: String = "";
    var remarks: String = "";
    var idType: String = "";
    var productId: String = "";
    var externalReferenceId: String = "";
    var billerCode: String = "";
    @JvmField
    var imageMap: HashMap<String, Bitmap> = hashMapOf()
    /**
     * Reading billerResponse before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var billerResponse: BillerResponse;
    var reciverUserFName: String = "";
    var reciverUserLName: String = "";
    var selectedOperatorName: String = "";
    /**
     * Same rule as billerResponse: it must be set before it is read.
     */
    lateinit var selectedOperatorImg: Bitmap
}
