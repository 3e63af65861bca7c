/*
 * Gson-mapped charge entry holding an amount, an isInclusive flag and a list of RechargeTax items.
 */
package com.evdelia.irecharge.recharge.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RechargeServiceCharge {

    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("isInclusive")
    @Expose
    private Boolean isInclusive;
    @SerializedName("taxes")
    @Expose
    private ArrayList<RechargeTax> taxes = null;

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

    public ArrayList<RechargeTax> getTaxes() {
        return taxes;
    }

    public void setTaxes(ArrayList<RechargeTax> taxes) {
        this.taxes = taxes;
    }

}
