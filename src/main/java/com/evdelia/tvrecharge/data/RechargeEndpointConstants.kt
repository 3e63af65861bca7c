/*
 * Holds the recharge module's status and request type codes, the header token, operator validation
 * credentials, operator IDs and per-operator API context paths. The status and type codes are
 * public vars that any caller may reassign. The credentials and IDs can be changed only inside
 * this object, and nothing here changes them. The context paths are read from Android string
 * resources once, when the object is first accessed.
 */
package com.evdelia.tvrecharge.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.tvrecharge.R

object RechargeEndpointConstants {
    /**
     * Both success codes hold the same string but are separate vars, so reassigning one leaves the
     * other unchanged.
     */
    var RECHARGE_SUCCESS_CODE = "SUCCEEDED"
    var RECHARGE_GET_FEES_SUCCESS_CODE = "SUCCEEDED"
    var RECHARGE_TYPEMAF_CODE = "CTMMOREQ"
    var RECHARGESELF_TYPEMAF_CODE = "CTMMSFEQ"

    /**
     * Being const, this value is copied into FleetXHeaderInterceptor at compile time rather than
     * read from this object at run time.
     */
    const val RECHARGE_OPERATOR_X_TOKEN = "X_TOKEN_PLACEHOLDER"

    var OPERATOR_VALIDATE_BASE_URL = "https://merchant-test.example/"
        private set
    var OPERATOR_VALIDATE_USERNAME = "OPERATOR_VALIDATE_USERNAME_PLACEHOLDER"
        private set
    var OPERATOR_VALIDATE_PASSWORD = "OPERATOR_VALIDATE_PASSWORD_PLACEHOLDER"
        private set

    /**
     * Each operator ID is its own distinct digit string, stored as text rather than as a number.
     */
    var WORLDLINK_OPERATOR_ID = "9876767677"
        private set
    var VIANET_OPERATOR_ID = "9876767678"
        private set
    var SABISU_OPERATOR_ID = "9876767679"
        private set
    var CLASSICTECH_OPERATOR_ID = "9876767680"
        private set
    var WEBSURFE_OPERATOR_ID = "9876767681"
        private set
    var ARROWNET_OPERATOR_ID = "9876767682"
        private set
    var TECHMIND_OPERATOR_ID = "9876767683"
        private set
    var FIRSTLINK_OPERATOR_ID = "9876767684"
        private set
    var COSMICNET_OPERATOR_ID = "9876767685"
        private set
    var BROADLINK_OPERATOR_ID = "9876767686"
        private set
    var NTIPTV_OPERATOR_ID = "9876767623"
        private set

    /**
     * This lookup runs during object initialization, so CoreSDK must already hold a context before
     * any member of this object is first touched, or that first access fails.
     */
    val RECHARGE_CONTEXT_PATH =
        CoreSDK.getInstance().context.getString(R.string.billpayment_tv_api_context_path)

    val RECHARGE_GET_FEES_CONTEXT_PATH =
        CoreSDK.getInstance().context.getString(R.string.rechargegetfees_api_context_path)

    val BROWSEPLAN_CONTEXT_PATH =
        CoreSDK.getInstance().context.getString(R.string.browseplan_api_context_path)

    val OPERATORS_CONTEXT_PATH =
        CoreSDK.getInstance().context.getString(R.string.toperators_api_context_path)

    val WORLDLINK_CONTEXT_PATH =
        CoreSDK.getInstance().context.getString(R.string.worldlink_api_context_path)

    val VIVANET_CONTEXT_PATH =
        CoreSDK.getInstance().context.getString(R.string.vivanet_api_context_path)

    val SUBISU_CONTEXT_PATH =
        CoreSDK.getInstance().context.getString(R.string.subisu_api_context_path)

    val CLASSICTECH_CONTEXT_PATH =
        CoreSDK.getInstance().context.getString(R.string.classictech_api_context_path)

    val WEBSURFER_CONTEXT_PATH =
        CoreSDK.getInstance().context.getString(R.string.websurfer_api_context_path)

    val TECHMINDS_CONTEXT_PATH =
        CoreSDK.getInstance().context.getString(R.string.techminds_api_context_path)

    val FIRSTLINK_CONTEXT_PATH =
        CoreSDK.getInstance().context.getString(R.string.firstlink_api_context_path)

    val ARROWNET_CONTEXT_PATH =
        CoreSDK.getInstance().context.getString(R.string.arrownet_api_context_path)

    val COSMICNET_CONTEXT_PATH =
        CoreSDK.getInstance().context.getString(R.string.cosmicnet_api_context_path)

    /**
     * Like every path above, this is cached at initialization, so later resource or locale changes
     * do not update it.
     */
    val BROADLINK_CONTEXT_PATH =
        CoreSDK.getInstance().context.getString(R.string.broadlink_api_context_path)

}
