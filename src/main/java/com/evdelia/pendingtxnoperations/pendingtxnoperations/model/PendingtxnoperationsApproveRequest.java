/*
 * Approve request for a pending transaction. It adds no fields of its own: @Validated links the
 * parent approve-payment request to this module's Rave validator factory, and the Jackson setting
 * leaves out null or empty properties when the request is serialised.
 */
package com.evdelia.pendingtxnoperations.pendingtxnoperations.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityApprovepaymentRequest;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentRequest;
import com.evdelia.pendingtxnoperations.data.remote.PendingtxnoperationsValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.uber.rave.annotation.Validated;

/**
 * The type PendingtxnoperationsApprove request.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = PendingtxnoperationsValidatorFactory.class)
public class PendingtxnoperationsApproveRequest extends MobiquityApprovepaymentRequest {
    /**
     * Instantiates a new PendingtxnoperationsApprove request.
     *
     * @param txnId Transaction Id
     */
    public PendingtxnoperationsApproveRequest(String name, String txnId, String sessionid, String requestId, String notes, MobiquityBaseApproveRejectpaymentRequest.Party party) {
        // All six arguments are passed unchanged to the parent constructor, and nothing is checked
        // or stored here.
        super(name, txnId, sessionid, requestId, notes, party);
    }

}
