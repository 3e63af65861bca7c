/*
 * Builds the outer JSON object of a bank-account request. Service code, channel values, initiator,
 * currency, language and bearer code are plain keys, and the transactor is a nested object. Extra
 * parameters are written as further top-level keys.
 */
package com.evdelia.managebankaccountrma.data.remote.model;

import androidx.annotation.NonNull;

import com.evdelia.managebankaccountrma.addbank.model.AddbankTransactorDetails;
import com.evdelia.managebankaccountrma.data.ManagebankaccountValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * The fields common to the link and unlink bank-account requests: the service, the channel and
 * the transactor who asks.
 */
@Validated(factory = ManagebankaccountValidatorFactory.class)
public class ManagebankCommonRootRequest {

    private String serviceCode;
    private String ussdPushReq;
    private String initiator;
    private String currency;
    private String language;
    private String bearerCode;
    /**
     * Serialized as a nested object under "transactor". That class drops null and empty fields,
     * while this class sets no inclusion rule of its own.
     */
    private AddbankTransactorDetails transactor;
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("serviceCode")
    @NonNull
    public String getServiceCode() {
        return serviceCode;
    }

    @JsonProperty("serviceCode")
    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    /**
     * ussdPushReq is a string, not a flag type, so it goes out as whatever text was set.
     */
    @JsonProperty("ussdPushReq")
    @NonNull
    public String getUssdPushReq() {
        return ussdPushReq;
    }

    @JsonProperty("ussdPushReq")
    public void setUssdPushReq(String ussdPushReq) {
        this.ussdPushReq = ussdPushReq;
    }

    @JsonProperty("initiator")
    public String getInitiator() {
        return initiator;
    }

    @JsonProperty("initiator")
    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }

    @JsonProperty("bearerCode")
    public String getBearerCode() {
        return bearerCode;
    }

    @JsonProperty("bearerCode")
    public void setBearerCode(String bearerCode) {
        this.bearerCode = bearerCode;
    }

    @JsonProperty("transactor")
    @NonNull
    public AddbankTransactorDetails getTransactor() {
        return transactor;
    }

    @JsonProperty("transactor")
    public void setTransactor(AddbankTransactorDetails transactor) {
        this.transactor = transactor;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Keys read from JSON with no named property are stored here. Because the getter is the
     * any-getter, they are written back out as top-level keys on the next serialization.
     */
    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        additionalParams.put(key, value);
    }
}
