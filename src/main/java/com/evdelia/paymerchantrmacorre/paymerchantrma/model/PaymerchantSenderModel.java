/*
 * Describes the paying customer as four strings plus a list of OMSPaymentInstrument, all written
 * by Jackson under their field names. NON_EMPTY on the class drops every key that is null, an
 * empty string or an empty list, so a model built without a PIN sends no mpin key at all.
 */
package com.evdelia.paymerchantrmacorre.paymerchantrma.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The payer of a merchant payment: the customer's id, role and PIN (left out of a fee lookup),
 * and the instrument that pays.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PaymerchantSenderModel {
    private String idType;
    private String idValue;
    /**
     * Set it to null or "" to keep the key out of the request; NON_EMPTY never writes it as null.
     */
    private String mpin;
    private String userRole;
    /**
     * Starts empty and so is omitted until an instrument is added; the getter returns this same
     * list, so callers may add to it directly.
     */
    private List<OMSPaymentInstrument> paymentInstruments = new ArrayList<>();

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
    @JsonProperty("userRole")
    public String getUserRole() {
        return userRole;
    }

    @JsonProperty("userRole")
    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
    @JsonProperty("paymentInstruments")
    public List<OMSPaymentInstrument> getPaymentInstruments() {
        return paymentInstruments;
    }

    @JsonProperty("paymentInstruments")
    public void setPaymentInstruments(List<OMSPaymentInstrument> paymentInstruments) {
        this.paymentInstruments = paymentInstruments;
    }
}
