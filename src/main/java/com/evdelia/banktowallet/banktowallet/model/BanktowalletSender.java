/*
 * The sender side of a bank-to-wallet request, which adds a user role and a list of payment
 * instruments to the inherited common transaction fields. The class is final. When serializing,
 * NON_EMPTY leaves out a null role or an empty instrument list.
 */
package com.evdelia.banktowallet.banktowallet.model;

import com.evdelia.banktowallet.data.BanktowalletValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnCommonDAO;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = BanktowalletValidatorFactory.class)
public final class BanktowalletSender extends MobiquityTxnCommonDAO {

    private String userRole;
    /**
     * Starts as an empty list, so the getter returns a non-null list until setPaymentInstruments
     * replaces it, possibly with null.
     */
    private List<BanktowalletInstrument> paymentInstruments = new ArrayList<BanktowalletInstrument>();

    @JsonProperty("userRole")
    public String getUserRole() {
        return userRole;
    }

    @JsonProperty("userRole")
    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    @JsonProperty("paymentInstruments")
    public List<BanktowalletInstrument> getPaymentInstruments() {
        return paymentInstruments;
    }

    @JsonProperty("paymentInstruments")
    public void setPaymentInstruments(List<BanktowalletInstrument> paymentInstruments) {
        this.paymentInstruments = paymentInstruments;
    }

}
