/*
 * Adds a transaction timestamp to the common transaction response fields inherited from
 * MobiquityCommonTxnResponse. The class is final and marked for validation through
 * RechargeValidatorFactory.
 */
package com.evdelia.recharge.recharge.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonTxnResponse;
import com.evdelia.recharge.data.RechargeValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * <h1>RechargeResponse</h1>
 * This class represents for the POJO of the RechargeResponse.
 */
@Validated(factory = RechargeValidatorFactory.class)
public final class RechargeResponse extends MobiquityCommonTxnResponse {

    /**
     * Defaults to an empty string, so a response without this property reads as empty rather than
     * null, though an explicit JSON null still sets null.
     */
    private String transactionTimeStamp = "";

    @JsonProperty("transactionTimeStamp")
    public String getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    @JsonProperty("transactionTimeStamp")
    public void setTransactionTimeStamp(String transactionTimeStamp) {
        this.transactionTimeStamp = transactionTimeStamp;
    }


}
