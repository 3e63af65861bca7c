/*
 * Builds the reject request by passing every argument straight to
 * MobiquityBaseApproveRejectpaymentRequest. It adds no fields of its own.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model;

/**
 * Cancels (rejects) a pending transaction.
 */
public class MobiquityRejectpaymentRequest extends MobiquityBaseApproveRejectpaymentRequest {
    public MobiquityRejectpaymentRequest(String serviceRequestId, String mfsTenantId, String provider, String language,
                                      String bearerCode, Party party) {
        super(serviceRequestId, mfsTenantId, provider, language, bearerCode, party);
    }
}
