/*
 * Reject request for a pending transaction. It adds no fields: @Validated links the parent
 * reject-payment request to this module's Rave validator factory, and Jackson leaves out null or
 * empty properties when serialising.
 */
package com.evdelia.pendingtxnoperations.pendingtxnoperations.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentRequest;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityRejectpaymentRequest;
import com.evdelia.pendingtxnoperations.data.remote.PendingtxnoperationsValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.uber.rave.annotation.Validated;

/**
 * The type PendingtxnoperationsReject request.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = PendingtxnoperationsValidatorFactory.class)
public class PendingtxnoperationsRejectRequest extends MobiquityRejectpaymentRequest {
    /**
     * Instantiates a new PendingtxnoperationsReject request.
     *
     * @param txnId    the txn id
     */
    public PendingtxnoperationsRejectRequest(String name, String txnId, String sessionid, String requestId, String notes, MobiquityBaseApproveRejectpaymentRequest.Party party) {
        // The name, ids, notes and party are passed unchanged to the parent constructor, with no
        // checks here.
        super(name, txnId, sessionid, requestId, notes, party);
    }


}
