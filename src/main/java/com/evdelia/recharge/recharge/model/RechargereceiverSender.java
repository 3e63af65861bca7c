package com.evdelia.recharge.recharge.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument;
import com.evdelia.recharge.data.RechargeValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>RechargereceiverSender</h1>
 * This class represents the POJO of RechargereceiverSender.
 */

@Validated(factory = RechargeValidatorFactory.class)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public final class RechargereceiverSender extends RechargereceiverDetailsDao {

    /**
     * Starts empty; under NON_EMPTY, an empty or null list is left out of the serialized sender.
     * The setter keeps the caller's list without copying.
     */
    private List<OMSPaymentInstrument> paymentInstruments = new ArrayList<>();

    /**
     * The overriding userRole accessors below read and write this field.
     */
    private String userRole;
    /**
     * Written to JSON whenever it is non-empty; null or "" is omitted.
     */
    private String mpin;

    /**
     * Get role of the user
     *
     * @return String
     */
    @Override
    @JsonProperty("userRole")
    public String getUserRole() {
        return userRole;
    }

    /**
     * Set role of the user
     *
     * @param userRole
     */
    @Override
    @JsonProperty("userRole")
    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    /**
     * Get Payment Instruments
     *
     * @return List<OMSPaymentInstrument>
     */
    @JsonProperty("paymentInstruments")
    public List<OMSPaymentInstrument> getPaymentInstruments() {
        return paymentInstruments;
    }

    /**
     * Set list of Payment Instruments
     *
     * @param paymentInstruments
     */
    @JsonProperty("paymentInstruments")
    public void setPaymentInstruments(List<OMSPaymentInstrument> paymentInstruments) {
        this.paymentInstruments = paymentInstruments;
    }

    /**
     * Gets Mpin
     *
     * @return String
     */
    @JsonProperty("mpin")
    public String getMpin() {
        return mpin;
    }

    /**
     * Set Mpin
     *
     * @param mpin
     */
    @JsonProperty("mpin")
    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

}
