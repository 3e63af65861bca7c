package com.evdelia.clubcreate

import android.content.Intent

import com.evdelia.clubcreate.clubcreate.ClubcreateFlowCallback
import com.evdelia.clubcreate.clubcreate.ClubcreatebuttonsCallback
import com.evdelia.clubcreate.clubcreate.ClubcreatedataCallback

import java.util.HashMap

/**
 * Dependency object to be initialized with the necessary data required for the module to perform
 */
open class ClubcreateDependency {
    /**
     * Reading any lateinit field here before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFragment: String
    var showClass: Class<*>? = null
    /**
     * NEW_TASK is needed because the router starts activities from the CoreSDK context rather than
     * an activity.
     */
    var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    /**
     * The router's create-club success handler calls this, so it must be set before that API is
     * called.
     */
    lateinit var clubcreatedataCallback: ClubcreatedataCallback
    lateinit var clubcreatebuttonsCallback: ClubcreatebuttonsCallback
    lateinit var billpayelecFlowCallback: ClubcreateFlowCallback

    /**
     * This parameter is used to send any extra param to API request, if needed
     */
    var clubActionParam: HashMap<String, Any> = hashMapOf()

    var currencySymbol: String = "$"

    var userMobileNumber: String = ""
    var msisdn: String = ""
    var currency: String = ""
    var language: String = ""
    var clubName: String = ""
    var clubLocation: String = ""
    var clubType: String = ""

    var userType: String = ""

    var userGrade: String = ""

    var bearerCode: String = ""

    /**
     * This parameter is used to define the MPIN code
     */

    var mpin: String = ""
    var pin: String = ""

    /**
     * This parameter is used to define the product id
     */
    var productId: String = ""

    /**
     * This parameter is used to define the club id
     */
    var clubId: String = ""
}
