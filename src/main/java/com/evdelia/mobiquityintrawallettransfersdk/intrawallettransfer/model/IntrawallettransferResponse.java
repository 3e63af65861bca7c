/*
 * Models the result of an intra-wallet transfer on top of the platform's transaction response
 * base. It adds language, transaction timestamp and tenant id, each mapped to its own JSON name.
 * Any other keys go into additionalParams so they survive deserialization and are written out
 * again.
 */
package com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquityintrawallettransfersdk.data.IntrawalletTransferValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnResponseDAO;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = IntrawalletTransferValidatorFactory.class)
public class IntrawallettransferResponse extends MobiquityTxnResponseDAO {
    private String language;
    /**
     * The timestamp is held as the raw string from the JSON, and no date parsing or format check
     * happens here.
     */
    private String transactionTimeStamp;
    private String mfsTenantId;
    /**
     * This map receives unmatched JSON keys through the any-setter, with the last value winning
     * for a repeated key. The getter returns the same live map.
     */
    private Map<String, Object> additionalParams = new HashMap<String, Object>();

    @JsonProperty("language")
    @NonNull
    public String getLanguage() {
        return language;
    }

    @JsonProperty("language")
    @NonNull
    public void setLanguage(String language) {
        this.language = language;
    }

    @JsonProperty("transactionTimeStamp")
    @NonNull
    public String getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    @JsonProperty("transactionTimeStamp")
    @NonNull
    public void setTransactionTimeStamp(String transactionTimeStamp) {
        this.transactionTimeStamp = transactionTimeStamp;
    }

    @JsonProperty("mfsTenantId")
    @NonNull
    public String getMfsTenantId() {
        return mfsTenantId;
    }

    @JsonProperty("mfsTenantId")
    @NonNull
    public void setMfsTenantId(String mfsTenantId) {
        this.mfsTenantId = mfsTenantId;
    }

    @JsonAnyGetter
    @NonNull
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    @NonNull
    public void setAdditionalParams(String key, Object value) {
        this.additionalParams.put(key, value);
    }
}
