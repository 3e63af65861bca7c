/*
 * Extends the base transaction response with a transactionTimeStamp, and is marked for validation
 * through RechargeValidatorFactory.
 */
package com.evdelia.tvrecharge.recharge.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonTxnResponse;
import com.evdelia.tvrecharge.data.RechargeValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = RechargeValidatorFactory.class)
public final class RechargeResponse extends MobiquityCommonTxnResponse {

    /**
     * Defaults to "" so the getter returns non-null when the key is absent. Passing null to the
     * setter still stores null.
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
