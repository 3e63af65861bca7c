/*
 * Models the JSON body of a request to generate an OTP: string codes, a nested transactor object,
 * an optional additional payload and a catch-all map. Jackson fills known keys through the
 * annotated setters and routes any other top-level key into the map through the any-setter. On
 * serialization, the any-getter writes those entries back at the top level beside the named
 * fields, so unrecognized fields survive a read-then-write round trip.
 */
package com.evdelia.otprmacore.generateotprma.model;

import androidx.annotation.NonNull;

import com.evdelia.otprmacore.data.OtprmacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = OtprmacoreValidatorFactory.class)
public class GenerateotprmaRequest  {

    private String otpServiceCode;

    private String initiator;

    private String language;

    /**
     * Its getter carries no NonNull mark, unlike the getters for the service code, initiator,
     * language and transactor.
     */
    private GenerateotprmaAdditonalPayload additionalPayload;

    private GenerateotprmaTransactorDetails transactor;

    /**
     * Created eagerly so the any-setter can put entries into it right away. A key that matches a
     * named property is handled by that property's setter and never reaches this map.
     */
    private Map<String, Object> additionalParam = new HashMap<>();

    /**
     * Lets Jackson create an empty instance before it calls the setters.
     */
    public GenerateotprmaRequest() {
    }

    @JsonProperty("otpServiceCode")
    @NonNull
    public String getOtpServiceCode() {
        return otpServiceCode;
    }

    @JsonProperty("initiator")
    @NonNull
    public String getInitiator() {
        return initiator;
    }

    @JsonProperty("language")
    @NonNull
    public String getLanguage() {
        return language;
    }

    @JsonProperty("additionalPayload")
    public GenerateotprmaAdditonalPayload getAdditionalPayload() {
        return additionalPayload;
    }

    @JsonProperty("transactor")
    @NonNull
    public GenerateotprmaTransactorDetails getTransactor() {
        return transactor;
    }

    @JsonProperty("otpServiceCode")
    public void setOtpServiceCode(String otpServiceCode) {
        this.otpServiceCode = otpServiceCode;
    }

    @JsonProperty("initiator")
    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }

    @JsonProperty("additionalPayload")
    public void setAdditionalPayload(GenerateotprmaAdditonalPayload additionalPayload) {
        this.additionalPayload = additionalPayload;
    }

    @JsonProperty("transactor")
    public void setTransactor(GenerateotprmaTransactorDetails transactor) {
        this.transactor = transactor;
    }

    /**
     * Returns the live map, so a caller can add extra top-level fields before serialization.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParam() {
        return additionalParam;
    }

    @JsonAnySetter
    public void setAdditionalParam(String name, Object value) {
        additionalParam.put(name, value);
    }

}
