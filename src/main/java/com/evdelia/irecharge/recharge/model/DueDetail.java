/*
 * Plain bean for one due entry: a due type, a particular text and an amount, each behind a getter
 * and setter.
 */
package com.evdelia.irecharge.recharge.model;

public class DueDetail {

    private String DueType;
    private String Particular;
    /**
     * Amount is a boxed whole-number Integer, so it stays null until it is set.
     */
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
