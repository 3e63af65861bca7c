/*
 * Holds one Gson-bound tax line: an amount as text and an inclusive flag. Its nested "taxes" value
 * is typed as Object.
 */
package com.evdelia.tvrecharge.recharge.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeTax {
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * Null when the key is absent, which callers must tell apart from false.
     */
    @SerializedName("isInclusive")
    @Expose
    private Boolean isInclusive;
    /**
     * As Object, Gson fills this with its generic form: a map for a JSON object, a list for an
     * array, a Double for a number, or a String or Boolean. Callers must check the type before
     * casting.
     */
    @SerializedName("taxes")
    @Expose
    private Object taxes;

    /**
     * 
     * @return
     *     The amount
     */
    public String getAmount() {
        return amount;
    }

    /**
     * 
     * @param amount
     *     The amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * 
     * @return
     *     The isInclusive
     */
    public Boolean getIsInclusive() {
        return isInclusive;
    }

    /**
     * 
     * @param isInclusive
     *     The isInclusive
     */
    public void setIsInclusive(Boolean isInclusive) {
        this.isInclusive = isInclusive;
    }

    /**
     * 
     * @return
     *     The taxes
     */
    public Object getTaxes() {
        return taxes;
    }

    /**
     * 
     * @param taxes
     *     The taxes
     */
    public void setTaxes(Object taxes) {
        this.taxes = taxes;
    }

}
