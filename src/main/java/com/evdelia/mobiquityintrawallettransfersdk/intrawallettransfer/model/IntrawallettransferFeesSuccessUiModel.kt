/*
 * Bundles a service request id, a fee message object and a free-form map of extra parameters, all
 * mutable.
 */
package com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnFeeMessageDAO

data class IntrawallettransferFeesSuccessUiModel(
    var serviceRequestId: String,
    var message: MobiquityTxnFeeMessageDAO,
    var additionalParams: Map<String, Any>
)
