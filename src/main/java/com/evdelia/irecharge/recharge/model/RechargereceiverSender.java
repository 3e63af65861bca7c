/*
 * Describes the sender of a recharge: the inherited receiver details plus payment instruments,
 * user role and mPIN, validated by RAVE through RechargeValidatorFactory. Under NON_EMPTY, null or
 * empty values, such as an untouched empty instrument list, are left out of the JSON.
 */
package com.evdelia.irecharge.recharge.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument;
import com.evdelia.irecharge.data.RechargeValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = RechargeValidatorFactory.class)
public final class RechargereceiverSender extends RechargereceiverDetailsDao {

    private List<OMSPaymentInstrument> paymentInstruments = new ArrayList<>();
    private String userRole;
    private String mpin;

    /**
     * Replaces the parent's userRole accessors with ones backed by this class's own field, keeping
     * the key "userRole".
     */
    @Override
    @JsonProperty("userRole")
    public String getUserRole() {
        return userRole;
    }

    @Override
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

    @JsonProperty("mpin")
    public String getMpin() {
        return mpin;
    }

    @JsonProperty("mpin")
    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    /**
     * Leaves every field at its starting value: an empty instrument list, and a null role and
     * mPIN.
     */
    public RechargereceiverSender() {

    }
}
