/*
 * Mutable settings for the cash-out agent flow, with defaults a caller can override. They cover
 * request codes, withdrawer identity, Intent flags, favourite and currency values, and a refresh
 * callback.
 */
package com.evdelia.cashoutagentcore

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import com.evdelia.cashoutagentcore.cashoutagentcore.CashoutagentcoreRefreshCallback
import com.evdelia.platformsdk.data.PlatformDataManager

class CashoutagentcoreDependency  {
    var showClass: Class<*>? = null

    var initiator: String = ""
    /**
     * language1 and msisdn are read from PlatformDataManager once, when the instance is built, so
     * later changes to user info do not reach them.
     */
    var language1 = PlatformDataManager.getMoneyUserInfo().userLanguage
    var msisdn = PlatformDataManager.getMoneyUserInfo().userMobileNumber
    var bearerCode: String = "USSD"
    var serviceCode: String = ""
    var requestedServiceCode = ""
    var getFeesType : String = ""

    var withdrawerId: String= ""
    var withdrawerIdType: String = CashoutagentcoreConstants.mobileNumberTag
    var activityFlagForClass: Int = FLAG_ACTIVITY_CLEAR_TOP
    var cashoutAgentActivityFlags: Int = FLAG_ACTIVITY_NEW_TASK
    var scanqrActivityFlags:Int = FLAG_ACTIVITY_NEW_TASK
    var deleteType : String = ""
    var addFavServiceId : String = "CASHOUT"
    var workspaceIdUserinfo = ""
    var currency = "101"
    var language: String = "en"
    var remarks :String= ""
    /**
     * Must be assigned before it is first read, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cashoutAgentRefreshCallback: CashoutagentcoreRefreshCallback

    var showAnimation: Boolean = false

}
