/*
 * Keeps the status and message given to the constructor, which a subclass such as
 * MoneyResponseObject.Command fills from the wire keys. Both getters are marked ignored, so
 * Jackson does not write these two values back out.
 */
package com.evdelia.platformsdk.model.money;

import com.evdelia.platformsdk.data.remote.RaveValidatorFactory;
import com.uber.rave.annotation.Validated;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.HashMap;
import java.util.Map;

/**
 * The command of a money answer: its status, its message, and every other field it has.
 */
@Validated(factory = RaveValidatorFactory.class)
public class MoneyRootResponse {
    private String txnmessage;
    private String txnstatus;
    /**
     * Catches each key with no matching property on read and writes its entries at the top level
     * on write. A later duplicate key replaces the earlier value.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    public MoneyRootResponse(String txnmessage, String txnstatus) {
        this.txnmessage = txnmessage;
        this.txnstatus = txnstatus;
    }

    @JsonIgnore
    public String getTxnstatus() {
        return txnstatus;
    }

    @JsonIgnore
    public String getTxnmessage() {
        return txnmessage;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        additionalParams.put(key, value);
    }
}
