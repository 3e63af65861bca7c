/*
 * Holds one due line: its type, a particular text and an Integer amount. All three start null, so
 * check amount before unboxing, because an unset value throws NullPointerException.
 */
package com.evdelia.tvrecharge.recharge.model;

public class DueDetail {

    private String DueType;
    private String Particular;
    private Integer Amount;

    public String getDueType() {
        return DueType;
    }

    public void setDueType(String dueType) {
        this.DueType = dueType;
    }

    public String getParticular() {
        return Particular;
    }

    public void setParticular(String particular) {
        this.Particular = particular;
    }

    public Integer getAmount() {
        return Amount;
    }

    public void setAmount(Integer amount) {
        this.Amount = amount;
    }

}
