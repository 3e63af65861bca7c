package com.evdelia.mobiquityuilibrary.account.model

/**
 * Model class contains error code and error status msg
 */
class WalletErrorUIModel
{
    // Both fields are nullable and start null, so check them before display.
    var statusCode: String? = null
    var statusMessage: String? = null
}
