/*
 * Holds the fields every bank-account response shares and is the parent of
 * ManagebankActionResponse. Named keys go to their fields, and any other key is kept in the
 * extra-parameter map, so a reply with new fields still reads without error.
 */
package com.evdelia.managebankaccountrma.data.remote.model;

import androidx.annotation.NonNull;

import com.evdelia.managebankaccountrma.data.ManagebankaccountValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * The fields common to the bank-account action responses.
 */
@Validated(factory = ManagebankaccountValidatorFactory.class)
public class ManagebankCommonResponse {

    private String msisdn;
    /**
     * txnStatus and txnStatusEIG are separate keys, both kept as text; nothing here compares or
     * combines them.
     */
    private String txnStatus;
    private String txnMessage;
    private String txnStatusEIG;
    private String type;
    private String txnid;
    private String trid;
    /**
     * There is no setter for the whole map, so entries arrive only through the any-setter or
     * through the live map the getter returns.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("msisdn")
    public String getMsisdn() {
        return msisdn;
    }

    @JsonProperty("msisdn")
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    @JsonProperty("txnStatus")
    public String getTxnStatus() {
        return txnStatus;
    }

    @JsonProperty("txnStatus")
    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    @JsonProperty("txnMessage")
    public String getTxnMessage() {
        return txnMessage;
    }

    @JsonProperty("txnMessage")
    public void setTxnMessage(String txnMessage) {
        this.txnMessage = txnMessage;
    }

    @JsonProperty("txnStatusEIG")
    public String getTxnStatusEIG() {
        return txnStatusEIG;
    }

    @JsonProperty("txnStatusEIG")
    public void setTxnStatusEIG(String txnStatusEIG) {
        this.txnStatusEIG = txnStatusEIG;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("txnid")
    @NonNull
    public String getTxnid() {
        return txnid;
    }

    @JsonProperty("txnid")
    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }

    @JsonProperty("trid")
    @NonNull
    public String getTrid() {
        return trid;
    }

    @JsonProperty("trid")
    public void setTrid(String trid) {
        this.trid = trid;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Unmatched keys are stored with put, so a repeated key keeps its last value.
     */
    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        additionalParams.put(key, value);
    }
}
