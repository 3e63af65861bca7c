/*
 * Gathers request context paths read from Android string resources, plus fixed values for bearer
 * authorization and success checks.
 */
package com.evdelia.dbxpaccountsdk.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.dbxpaccountsdk.R

/**
 * Every non-const val is read when the object is first initialized, so the CoreSDK context must be
 * ready by then; const vals are inlined and don't trigger initialization.
 */
object DbxpAccountEndpointConstants {
    val exportAccountStatementContextPath: String = CoreSDK.getInstance().context.getString(R.string.export_context_path)
    val exportBankStatementContextPath: String = CoreSDK.getInstance().context.getString(R.string.bank_statement_export_context_path)
    val cardAuthContextPath: String = CoreSDK.getInstance().context.getString(R.string.card_auth_path)!!
    val pinValidationContextPath: String = CoreSDK.getInstance().context.getString(R.string.account_login_v3_context_path)!!
    val accountGetContextPath: String = CoreSDK.getInstance().context.getString(R.string.account_context_path_get)!!
    val accountStatementContextPath: String = CoreSDK.getInstance().context.getString(R.string.account_statement_context_path_get)!!
    /**
     * The trailing space separates the scheme from the token that follows it.
     */
    const val BEARER_AUTH_PREFIX = "Bearer "
    const val SUCCESS_STATUS_CODE = 200
    const val SUCCESS_STATUS_MESSAGE = "SUCCEEDED"
}
