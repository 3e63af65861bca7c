package com.evdelia.transactionconfirmationcore.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.transactionconfirmationcore.R

object RechargeEndpointConstants {
    /**
     * The app's base URL with the promo-code service's path from resources, read on each use, so
     * CoreSDK must already hold a context.
     */
    val COUPON_CODE_CONTEXT_PATH: String get() = CoreSDK.getInstance().baseUrl + CoreSDK.getInstance().context.getString(R.string.couponcode_context_path)
    var RECHARGE_SUCCESS_CODE = "SUCCEEDED"
    var RECHARGE_GET_FEES_SUCCESS_CODE = "SUCCEEDED"
    var RECHARGESELF_TYPEMAF_CODE = "CTMMSFEQ"
    const val API_CONNECTION_TIMEOUT = 60L

}
