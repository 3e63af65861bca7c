/*
 * Holds the configuration that the host sets before the join-club flow starts, including launch
 * flags, result callbacks, extra parameters and the user and club identifiers that ClubjoinRouter
 * copies into the club action SDK.
 */
package com.evdelia.clubjoin

import android.content.Intent

import com.evdelia.clubjoin.clubjoin.ClubjoinFlowCallback
import com.evdelia.clubjoin.clubjoin.ClubjoindataCallback

open class ClubjoinDependency {

    //Define extra param
    var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    /**
     * Both lateinit callbacks must be assigned before a join result arrives, or reading them
     * throws.
     */
    lateinit var clubjoinFlowCallback: ClubjoinFlowCallback
    lateinit var clubjoindataCallback: ClubjoindataCallback
    var clubActionAdditionalParam: HashMap<String, Any> = HashMap()
    var currencySymbol:String = ""


/**
 * Stays null unless set, and showLaunchScreen passes it straight into the Intent.
 */
var showClass : Class<*>? = null
    // club actions variable to be initialize by user

    var  userMobileNumber:String=""
    var msisdn:String=""
    var currency: String=""
    var language: String=""
    var clubName : String = ""
    var clubLocation : String = ""
    var clubType : String = ""
    var userType : String = ""
    var userGrade : String = ""
    var bearerCode : String = ""
    var mpin : String  = ""
    var pin : String = ""
    var productId : String = ""
    var clubId : String = ""

}
