/*
 * Adds an mpin string to the common cash-out party model for the withdrawer side, under the JSON
 * key mpin.
 */
package com.evdelia.withdrawcashrmacore.cashoutagent.model;

import com.evdelia.withdrawcashrmacore.data.WithdrawcashValidatorFactory;
import com.evdelia.withdrawcashrmacore.data.remote.CommonCashoutTransactionModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * The person who withdraws the cash, with the PIN that authorises it.
 */
@Validated(factory = WithdrawcashValidatorFactory.class)
public class CashoutAgentWithdrawerModel extends CommonCashoutTransactionModel {

    /**
     * Stored exactly as given, with no trimming or length check here.
     */
    private String mpin;

    @JsonProperty("mpin")
    public String getMpin() {
        return mpin;
    }

    @JsonProperty("mpin")
    public void setMpin(String mpin) {
        this.mpin = mpin;
    }
}
