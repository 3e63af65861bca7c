/*
 * Recharge reply that extends the shared transaction response with a transactionTimeStamp string.
 * The class is final and is validated through RechargeValidatorFactory.
 */
package com.evdelia.irecharge.recharge.model;

import com.evdelia.irecharge.data.RechargeValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonTxnResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = RechargeValidatorFactory.class)
public final class RechargeResponse extends MobiquityCommonTxnResponse
{

    /**
     * Starting the field as an empty string means a reply without this key leaves it as "" rather
     * than null. An explicit null in the reply still overwrites it through the setter.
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
