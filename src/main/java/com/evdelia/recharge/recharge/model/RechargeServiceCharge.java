package com.evdelia.recharge.recharge.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * <h1>RechargeServiceCharge</h1>
 * This class represents model class for RechargeServiceCharge.
 */

public class RechargeServiceCharge {

    /**
     * The amount stays a string; no numeric parsing or rounding happens in this class.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * Boxed, so null means the key was absent, which is distinct from false.
     */
    @SerializedName("isInclusive")
    @Expose
    private Boolean isInclusive;

    /**
     * Null until set; Gson leaves it null when "taxes" is absent, and the getter returns the list
     * itself.
     */
    @SerializedName("taxes")
    @Expose
    private ArrayList<RechargeTax> taxes = null;

    /**
     * Getter method to get Amount
     *
     * @return String
     */
    public String getAmount() {
        return amount;
    }

    /**
     * Setter method to set Amount
     *
     * @param amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Getter method to get isInclusive
     *
     * @return Boolean
     */
    public Boolean getIsInclusive() {
        return isInclusive;
    }

    /**
     * Setter method to set isInclusive
     *
     * @param isInclusive
     */
    public void setIsInclusive(Boolean isInclusive) {
        this.isInclusive = isInclusive;
    }

    /**
     * Getter method to get Taxes
     *
     * @return  ArrayList<RechargeTax>
     */
    public ArrayList<RechargeTax> getTaxes() {
        return taxes;
    }


    /**
     * Setter method to set Taxes
     *
     * @param taxes ArrayList<RechargeTax>
     */
    public void setTaxes(ArrayList<RechargeTax> taxes) {
        this.taxes = taxes;
    }

}
