/*
 * Adds identificationNo to the common cash-out party model for the receiving side of an ATM
 * request, under the JSON key of the same name.
 */
package com.evdelia.withdrawcashrmacore.cashoutatm.model;

import com.evdelia.withdrawcashrmacore.data.WithdrawcashValidatorFactory;
import com.evdelia.withdrawcashrmacore.data.remote.CommonCashoutTransactionModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * The ATM that pays out the cash, with the withdrawer's identification number.
 */
@Validated(factory = WithdrawcashValidatorFactory.class)
public class CashoutatmReceiverModel extends CommonCashoutTransactionModel {

    /**
     * Kept as a string, so leading zeros or letters are sent as given; it stays null until set.
     */
    private String identificationNo;

    @JsonProperty("identificationNo")
    public String getIdentificationNo() {
        return identificationNo;
    }

    @JsonProperty("identificationNo")
    public void setIdentificationNo(String identificationNo) {
        this.identificationNo = identificationNo;
    }
}
