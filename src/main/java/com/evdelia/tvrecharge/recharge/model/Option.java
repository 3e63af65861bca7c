/*
 * Holds one option label and its Month entries.
 */
package com.evdelia.tvrecharge.recharge.model;

import java.util.List;

public class Option {

    private String OptionLable;
    /**
     * Starts null and the setter stores its argument as is, so getMonths can return null and
     * callers must check.
     */
    private List<Month> Months = null;

    public String getOptionLable() {
        return OptionLable;
    }

    public void setOptionLable(String optionLable) {
        this.OptionLable = optionLable;
    }

    public List<Month> getMonths() {
        return Months;
    }

    public void setMonths(List<Month> months) {
        this.Months = months;
    }

}
