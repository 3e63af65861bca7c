/*
 * A request-money result that adds a transaction timestamp string and a catch-all map to the
 * fields of MobiquityTxnResponseDAO. The map collects every JSON property without a declared
 * setter. Jackson writes the map's entries back as top-level properties. The generated validator
 * lets both fields be null.
 */
package com.evdelia.mobiquityrequestmoneysdk.requestmoney.model;

import com.evdelia.mobiquityrequestmoneysdk.data.RequestmoneyValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnResponseDAO;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = RequestmoneyValidatorFactory.class)
public class RequestmoneyResponse extends MobiquityTxnResponseDAO {

    private String transactionTimeStamp;
    private Map<String, Object> additionalParams = new HashMap<String, Object>();


    /**
     * Get transactionTimeStamp
     */
    @JsonProperty("transactionTimeStamp")
    public String getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    @JsonProperty("transactionTimeStamp")
    public void setTransactionTimeStamp(String timestamp) {
        // Stores the string as received; nothing here parses or checks its format.
        this.transactionTimeStamp = timestamp;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        // Returns the field itself, so changes made by a caller show up when the response is
        // serialized.
        return this.additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        // If the JSON repeats a key, only the last value is kept.
        this.additionalParams.put(name, value);
    }

}
