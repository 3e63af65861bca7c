/*
 * Binds the JSON key "amount" with Gson, and @Expose keeps it when Gson serializes only exposed
 * fields. The amount stays text.
 */
package com.evdelia.irecharge.recharge.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A commission quoted with a recharge's fees.
 */
public class RechargeCommission {

    @SerializedName("amount")
    @Expose
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
