/*
 * A bank-to-wallet transaction response read from JSON by Jackson. It adds a transaction time
 * stamp to the common response fields it inherits, and it collects each property with no matching
 * setter into additionalParams, which the any-getter writes back out as top-level properties.
 */
package com.evdelia.banktowallet.banktowallet.model;

import com.evdelia.banktowallet.data.BanktowalletValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonTxnResponse;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = BanktowalletValidatorFactory.class)
public class BanktowalletResponse extends MobiquityCommonTxnResponse {

    /**
     * Defaults to an empty string, so the getter returns "" rather than null when the JSON carries
     * no transactionTimeStamp.
     */
    private String transactionTimeStamp = "";
    private Map<String, Object> additionalParams = new HashMap<String, Object>();

    @JsonProperty("transactionTimeStamp")
    public String getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    @JsonProperty("transactionTimeStamp")
    public void setTransactionTimeStamp(String transactionTimeStamp) {
        this.transactionTimeStamp = transactionTimeStamp;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        this.additionalParams.put(key, value);
    }

}
