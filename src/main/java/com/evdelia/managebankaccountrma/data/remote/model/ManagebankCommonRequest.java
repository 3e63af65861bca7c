/*
 * Holds the fields every bank-account action request shares. Subclasses such as
 * ManagebankActionRequest add their own keys, and Jackson writes both sets into one flat object.
 */
package com.evdelia.managebankaccountrma.data.remote.model;

import com.evdelia.managebankaccountrma.data.ManagebankaccountValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * The fields common to the bank-account action requests.
 */
@Validated(factory = ManagebankaccountValidatorFactory.class)
public class ManagebankCommonRequest {

    private String type;
    private String productId;
    private String bankId;
    private String msisdn;
    /**
     * Each entry of this map is written as a top-level key beside the named fields.
     * getAdditionalParams returns the live map, so changes made to it show in the output.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("productId")
    public String getProductId() {
        return productId;
    }

    @JsonProperty("productId")
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @JsonProperty("bankId")
    public String getBankId() {
        return bankId;
    }

    @JsonProperty("bankId")
    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    @JsonProperty("msisdn")
    public String getMsisdn() {
        return msisdn;
    }

    @JsonProperty("msisdn")
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * While JSON is read, each key with no named property is put here; a key seen twice keeps the
     * later value.
     */
    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        additionalParams.put(key, value);
    }
}
