/*
 * Jackson fills the status and message fields straight from TXNSTATUS and MESSAGE, since they have
 * no setters. Each other key of the answer lands in additionalParams.
 */
package com.evdelia.platformsdk.model.pretups;

import com.evdelia.platformsdk.data.remote.RaveValidatorFactory;
import com.uber.rave.annotation.Validated;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.HashMap;
import java.util.Map;

/**
 * The body of a Pretups answer: its status, its message, and every other field it has.
 */
@Validated(factory = RaveValidatorFactory.class)
public class PretupsCommonRootResponse {
    @com.fasterxml.jackson.annotation.JsonProperty("TXNSTATUS")
    private String txnStatus;
    @com.fasterxml.jackson.annotation.JsonProperty("MESSAGE")
    private String txnMessage;

    /**
     * Returns null when the answer had no TXNSTATUS key.
     */
    public String getTxnStatus() {
        return txnStatus;
    }

    public String getTxnMessage() {
        return txnMessage;
    }

    /**
     * Its entries are written back at the top level on serialization.
     */
    protected Map<String, Object> additionalParams = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        additionalParams.put(key, value);
    }
}
