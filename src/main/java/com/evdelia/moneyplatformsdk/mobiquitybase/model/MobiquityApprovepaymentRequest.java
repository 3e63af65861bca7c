/*
 * Adds nothing to its base: the constructor passes all six arguments straight up, so its JSON is
 * the base's and type stays null until setTypeMaf runs.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model;

/**
 * Resumes (approves) a pending transaction.
 */
public class MobiquityApprovepaymentRequest extends MobiquityBaseApproveRejectpaymentRequest {
    public MobiquityApprovepaymentRequest(String serviceRequestId, String mfsTenantId, String provider, String language,
                                      String bearerCode, Party party) {
        super(serviceRequestId, mfsTenantId, provider, language, bearerCode, party);
    }
}
