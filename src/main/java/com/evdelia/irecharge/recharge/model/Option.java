/*
 * Plain bean pairing an OptionLable text with a list of Month entries. Months starts as null, and
 * the setter stores the caller's list as given.
 */
package com.evdelia.irecharge.recharge.model;

import java.util.List;

public class Option {

    private String OptionLable;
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
