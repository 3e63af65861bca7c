/*
 * Describes the paying side of a bill payment: its payment instruments, user role and any extra
 * JSON keys, on top of what MobiquityTxnCommonDAO supplies; NON_EMPTY keeps null, empty and
 * empty-collection values out of the serialized JSON.
 */
package com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model;

import androidx.annotation.NonNull;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnCommonDAO;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class BillPaymentSender extends MobiquityTxnCommonDAO {

    /**
     * Empty by default, so with no instruments added the "paymentInstruments" key is omitted; the
     * getter returns this live list, so adding to it changes the output.
     */
    private List<PaymentInstruments> paymentInstruments = new ArrayList<>();
    private String userRole;
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("paymentInstruments")
    @NonNull
    public List<PaymentInstruments> getPaymentInstruments() {
        return paymentInstruments;
    }

    @JsonProperty("paymentInstruments")
    @NonNull
    public void setPaymentInstruments(final List<PaymentInstruments> paymentInstruments) {
        this.paymentInstruments = paymentInstruments;
    }

    @JsonProperty("userRole")
    @NonNull
    public String getUserRole() {
        return userRole;
    }

    @JsonProperty("userRole")
    @NonNull
    public void setUserRole(final String userRole) {
        this.userRole = userRole;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Each unmatched key is stored once; a later duplicate replaces its value.
     */
    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        this.additionalParams.put(name, value);
    }

}
