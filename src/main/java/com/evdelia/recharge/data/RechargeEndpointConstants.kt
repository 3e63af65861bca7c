package com.evdelia.recharge.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.recharge.R

/**
 * Stores all API endpoint information for Recharge.
 */
object RechargeEndpointConstants {

    /**
     * Recharge endpoint context path.
     */
    val RECHARGE_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.recharge_context_path)

    /**
     * Recharge get fees endpoint context path.
     */
    val RECHARGE_GET_FEES_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.rechargegetfees_api_context_path)



    /**
     * Browse plan endpoint context path.
     */
    val BROWSEPLAN_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.browseplan_api_context_path)

    /**
     * Recharge Self endpoint context path.
     */
    val RECHARGE_SELF_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.rechargeself_context_path)

    /**
     * Operators endpoint context path.
     */
    val OPERATORS_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.operators_api_context_path)

    /**
     * Success status code for Recharge.
     */
    var RECHARGE_SUCCESS_CODE = "SUCCEEDED"

    /**
     * Success status code for Recharge get fees.
     */
    var RECHARGE_GET_FEES_SUCCESS_CODE = "SUCCEEDED"



    /**
     * Type code for Recharge.
     */
    var RECHARGE_TYPEMAF_CODE = "CTMMOREQ"

    /**
     * Type code for Recharge Self.
     */
    var RECHARGESELF_TYPEMAF_CODE = "CTMMSFEQ"
}
