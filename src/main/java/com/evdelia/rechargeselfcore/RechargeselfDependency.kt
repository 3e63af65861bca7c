/*
 * Holds the settings and shared state for the self-recharge flow. It carries request codes,
 * identifier types and display options with default values, plus the operator list and a bitmap
 * cache keyed by image string. The adapter reads imageMap and records the tapped operator's name
 * and cached image here.
 */
package com.evdelia.rechargeselfcore

import android.content.Intent
import android.graphics.Bitmap
import com.evdelia.rechargeselfcore.rechargeself.RechargeselfAddmoneyCallback
import com.evdelia.rechargeselfcore.rechargeself.RechargeselfFlowCallback
import com.evdelia.rechargeselfcore.rechargeself.model.RechargeselfOperatorModel

class RechargeselfDependency {

    /**
     * Lateinit, so reading it before it is assigned throws. Call isImageInitialized() first; the
     * adapter assigns it only when the tapped row's image is already in imageMap.
     */
    lateinit var selectedOperatorImg: Bitmap
    var showClass: Class<*>? = null
    var showClassAfterRechargeSelf: Class<*>? = null
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var rechargeExtraParam: HashMap<String, Any> = HashMap()
    var currencySymbol = ""
    var userMobileNumber = ""
    /**
     * Optional sign, an optional integer part with a dot, then at least one digit: "12", "-3.5"
     * and ".5" match, "5." does not.
     */
    var amountRegex = "[+-]?([0-9]*[.])?[0-9]+"
    var initiator = "transactor"
    var bearerCode = "USSD"
    var source = "3rd party company name"
    var mfsPrimaryTenant = "mfsPrimaryTenant"
    var productId = "12"
    var requestServiceCode = "RC"
    var getFeesServiceCode = "GETFEES"
    var isShowFavorites: Boolean = true
    var transactorIdType = "mobileNumber"
    var rechargeReceiverIdType = "mobileNumber"
    var typeMaf = "GETFEES"
    lateinit var plansData: Any
    lateinit var rechargeselfFlowCallback: RechargeselfFlowCallback
    lateinit var rechargeselfAddmoneyCallback: RechargeselfAddmoneyCallback


    fun isImageInitialized() = ::selectedOperatorImg.isInitialized

    @JvmField
    var operators = ArrayList<RechargeselfOperatorModel>()
    @JvmField
    var imageMap = HashMap<String, Bitmap>()
    var selectedOperatorName = ""
}
