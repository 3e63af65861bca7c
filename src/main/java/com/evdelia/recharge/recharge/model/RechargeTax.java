package com.evdelia.recharge.recharge.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <h1>RechargeTax</h1>
 * This class represents model class for RechargeTax.
 */
public class RechargeTax {

    /**
     * Kept as text, like the service charge amount.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("isInclusive")
    @Expose
    private Boolean isInclusive;
    /**
     * Typed as Object, so Gson fills it with its generic forms: maps for objects, lists for arrays
     * and Double for numbers. A nested tax list arrives untyped.
     */
    @SerializedName("taxes")
    @Expose
    private Object taxes;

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
     * @return Object
     */
    public Object getTaxes() {
        return taxes;
    }

    /**
     * Setter method to set taxes
     *
     * @param taxes
     */
    public void setTaxes(Object taxes) {
        this.taxes = taxes;
    }


}
