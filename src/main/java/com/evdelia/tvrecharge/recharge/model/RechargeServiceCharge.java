/*
 * Holds one Gson-bound service charge: an amount as text, a flag saying whether it is inclusive,
 * and its own list of taxes.
 */
package com.evdelia.tvrecharge.recharge.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RechargeServiceCharge {

    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * Boxed Boolean, so an absent key leaves null. Callers must not unbox it without a null check.
     */
    @SerializedName("isInclusive")
    @Expose
    private Boolean isInclusive;
    /**
     * Starts null and stays null when the JSON has no "taxes", so check before iterating. The
     * getter returns this same list.
     */
    @SerializedName("taxes")
    @Expose
    private ArrayList<RechargeTax> taxes = null;

    /**
     * @return The amount
     */
    public String getAmount() {
        return amount;
    }

    /**
     * @param amount The amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * @return The isInclusive
     */
    public Boolean getIsInclusive() {
        return isInclusive;
    }

    /**
     * @param isInclusive The isInclusive
     */
    public void setIsInclusive(Boolean isInclusive) {
        this.isInclusive = isInclusive;
    }

    /**
     * @return The taxes
     */
    public ArrayList<RechargeTax> getTaxes() {
        return taxes;
    }

    /**
     * @param taxes The taxes
     */
    public void setTaxes(ArrayList<RechargeTax> taxes) {
        this.taxes = taxes;
    }

}
