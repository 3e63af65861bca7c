package com.evdelia.intrawallettransferfma

import android.content.Intent

/**
 * This class will contain the require dependencies which will be used in business logic
 */


open class IntrawallettransferfmaDependency {
    /**
     * Every field has a default, so a caller sets only the values it needs to change.
     */
    var showClass: Class<*>? = null
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var initiator = "sender"
    var requestServiceCode = "IMWT"
    var getFeesServiceCode = "GETFEES"
    var senderIdType = "mobileNumber"

    var sourceCurrencyCode = ""
    var targetCurrencyCode = ""
    var walletToColor: Int = Int.MAX_VALUE
    var walletFromColor: Int = Int.MAX_VALUE
    var intrawalletTransferIdValue = ""
    var externalReferenceId = "EXT12"
    var remarks = ""

}
