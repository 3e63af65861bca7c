/*
 * Gson-mapped tax entry using the same amount and isInclusive keys as RechargeServiceCharge.
 */
package com.evdelia.irecharge.recharge.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeTax {

    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("isInclusive")
    @Expose
    private Boolean isInclusive;
    @SerializedName("taxes")
    @Expose
    private Object taxes;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Boolean getIsInclusive() {
        return isInclusive;
    }

    public void setIsInclusive(Boolean isInclusive) {
        this.isInclusive = isInclusive;
    }

    public Object getTaxes() {
        return taxes;
    }

    public void setTaxes(Object taxes) {
        this.taxes = taxes;
    }

}
