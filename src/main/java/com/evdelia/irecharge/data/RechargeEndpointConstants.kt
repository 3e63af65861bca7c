/*
 * Holds the recharge module's endpoint paths, operator identifiers, credentials and response codes
 * in one singleton. Every non-const value is resolved once, when the object is first touched: the
 * context paths are read from string resources through the CoreSDK context and the base URL is
 * copied from CoreSDK, so CoreSDK must be ready before any of these members is read. The const
 * token is inlined wherever it is used, as in FleetXHeaderInterceptor, so reading it does not
 * start this initialization.
 */
package com.evdelia.irecharge.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.irecharge.R

object RechargeEndpointConstants {

    /**
     * Property initializers run in declaration order before the init block, and if any resource
     * read throws, the whole object fails to initialize and later accesses fail too.
     */
    val RECHARGE_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.billpayment_internet_api_context_path)
    val RECHARGE_GET_FEES_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.rechargegetfees_api_context_path)
    val BROWSEPLAN_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.browseplan_api_context_path)
    val OPERATORS_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.ioperators_api_context_path)
    val WORLDLINK_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.worldlink_api_context_path)
    val VIVANET_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.vivanet_api_context_path)
    val SUBISU_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.subisu_api_context_path)
    val CLASSICTECH_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.classictech_api_context_path)
    val WEBSURFER_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.websurfer_api_context_path)
    val TECHMINDS_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.techminds_api_context_path)
    val FIRSTLINK_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.firstlink_api_context_path)
    val ARROWNET_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.arrownet_api_context_path)
    val COSMICNET_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.cosmicnet_api_context_path)
    val BROADLINK_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.broadlink_api_context_path)

    const val RECHARGE_OPERATOR_X_TOKEN = "YOUR_X_TOKEN"

    /**
     * These private setters mean only this object can assign the values, which it does once in
     * init, so outside code can only read them.
     */
    var OPERATOR_VALIDATE_BASE_URL: String
        private set
    var OPERATOR_VALIDATE_USERNAME: String
        private set
    var OPERATOR_VALIDATE_PASSWORD: String
        private set
    var WORLDLINK_OPERATOR_ID: String
        private set
    var VIANET_OPERATOR_ID: String
        private set
    var SABISU_OPERATOR_ID: String
        private set
    var CLASSICTECH_OPERATOR_ID: String
        private set
    var WEBSURFE_OPERATOR_ID: String
        private set
    var ARROWNET_OPERATOR_ID: String
        private set
    var TECHMIND_OPERATOR_ID: String
        private set
    var FIRSTLINK_OPERATOR_ID: String
        private set
    var COSMICNET_OPERATOR_ID: String
        private set
    var BROADLINK_OPERATOR_ID: String
        private set
    var NTFTTH_OPERATOR_ID: String
        private set

    /**
     * Unlike the operator fields above, these codes keep public setters, so any caller can
     * overwrite them for the whole process after init assigns them.
     */
    var RECHARGE_SUCCESS_CODE: String
    var RECHARGE_GET_FEES_SUCCESS_CODE: String
    var RECHARGE_TYPEMAF_CODE: String
    var RECHARGESELF_TYPEMAF_CODE: String

    init {
        // The base URL is copied once, so a later change to the CoreSDK base URL is not picked up
        // here.
        OPERATOR_VALIDATE_BASE_URL = CoreSDK.getInstance().baseUrl
        OPERATOR_VALIDATE_USERNAME = "YOUR_USERNAME"
        OPERATOR_VALIDATE_PASSWORD = "YOUR_PASSWORD"
        WORLDLINK_OPERATOR_ID =  "9876767677"
        VIANET_OPERATOR_ID =  "9876767678"
        SABISU_OPERATOR_ID =  "9876767679"
        CLASSICTECH_OPERATOR_ID = "9876767680"
        WEBSURFE_OPERATOR_ID = "9876767681"
        ARROWNET_OPERATOR_ID = "9876767682"
        TECHMIND_OPERATOR_ID = "9876767683"
        FIRSTLINK_OPERATOR_ID = "9876767684"
        COSMICNET_OPERATOR_ID = "9876767685"
        BROADLINK_OPERATOR_ID = "9876767686"
        NTFTTH_OPERATOR_ID = "9876767622"

        // Both success codes hold the same value, so a status that matches one also matches the
        // other.
        RECHARGE_SUCCESS_CODE = "SUCCEEDED"
        RECHARGE_GET_FEES_SUCCESS_CODE = "SUCCEEDED"
        RECHARGE_TYPEMAF_CODE = "CTMMOREQ"
        RECHARGESELF_TYPEMAF_CODE = "CTMMSFEQ"
    }
}
