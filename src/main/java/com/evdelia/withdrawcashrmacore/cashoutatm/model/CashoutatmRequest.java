/*
 * Adds the receiver and sender of an ATM cash-out to the common cash-out request, under the JSON
 * keys receiver and sender. Each is null until set, and the NON_EMPTY rule then leaves it out of
 * the body.
 */
package com.evdelia.withdrawcashrmacore.cashoutatm.model;

import com.evdelia.withdrawcashrmacore.data.WithdrawcashValidatorFactory;
import com.evdelia.withdrawcashrmacore.data.remote.CommonCashoutRequest;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * A cash-out at an ATM: the sender's wallet is debited and the ATM (receiver) pays out.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = WithdrawcashValidatorFactory.class)
public class CashoutatmRequest extends CommonCashoutRequest {

    /**
     * The field names end in Model but the JSON keys do not; the annotations on both accessors are
     * what fix the keys.
     */
    private CashoutatmReceiverModel receiverModel;
    private CashoutatmSenderModel senderModel;

    @JsonProperty("receiver")
    public CashoutatmReceiverModel getReceiverModel() {
        return receiverModel;
    }

    @JsonProperty("receiver")
    public void setReceiverModel(CashoutatmReceiverModel receiverModel) {
        this.receiverModel = receiverModel;
    }

    @JsonProperty("sender")
    public CashoutatmSenderModel getSenderModel() {
        return senderModel;
    }

    @JsonProperty("sender")
    public void setSenderModel(CashoutatmSenderModel senderModel) {
        this.senderModel = senderModel;
    }
}
