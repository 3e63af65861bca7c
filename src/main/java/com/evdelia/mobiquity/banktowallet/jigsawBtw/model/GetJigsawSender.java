/*
 * A Jackson bean for the paying user: id type, id value, PIN and a list of gateway instruments.
 * Unmapped JSON keys are collected in the additional-properties map and written back as top-level
 * fields. Under NON_EMPTY, null or empty strings, an empty instrument list and an empty extra map
 * are all dropped. A sender whose list stays empty therefore sends no paymentInstruments key at
 * all.
 */
package com.evdelia.mobiquity.banktowallet.jigsawBtw.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user who pays through a gateway, with the PIN and the gateway's account (payment instrument).
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class GetJigsawSender {

    private String idType;
    private String idValue;
    private String mpin;
    /**
     * Starts empty, so the getter returns a list that callers can add to without calling the
     * setter first.
     */
    private List<PaymentInstrument> paymentInstruments = new ArrayList<>();
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("idType")
    public String getIdType() {
        return idType;
    }

    @JsonProperty("idType")
    public void setIdType(String idType) {
        this.idType = idType;
    }

    @JsonProperty("idValue")
    public String getIdValue() {
        return idValue;
    }

    @JsonProperty("idValue")
    public void setIdValue(String idValue) {
        this.idValue = idValue;
    }

    @JsonProperty("mpin")
    public String getMpin() {
        return mpin;
    }

    @JsonProperty("mpin")
    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    @JsonProperty("paymentInstruments")
    public List<PaymentInstrument> getPaymentInstruments() {
        return paymentInstruments;
    }

    @JsonProperty("paymentInstruments")
    public void setPaymentInstruments(List<PaymentInstrument> paymentInstruments) {
        // Replaces the list itself rather than copying its items, so later changes to the passed
        // list show up in this sender.
        this.paymentInstruments = paymentInstruments;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String key, Object value) {
        // A repeated key overwrites the earlier value.
        additionalProperties.put(key, value);
    }
}
