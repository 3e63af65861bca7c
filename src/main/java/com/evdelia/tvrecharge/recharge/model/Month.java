package com.evdelia.tvrecharge.recharge.model;

/**
 * One month choice of a plan option: its label, the month count and the price for that many
 * months. Every field stays null until it is set.
 */
public class Month {

    private String MonthLable;
    private Integer MonthCount;
    private Float Amount;

    public String getMonthLable() {
        return MonthLable;
    }

    public void setMonthLable(String monthLable) {
        this.MonthLable = monthLable;
    }

    public Integer getMonthCount() {
        return MonthCount;
    }

    public void setMonthCount(Integer monthCount) {
        this.MonthCount = monthCount;
    }

    public Float getAmount() {
        return Amount;
    }

    public void setAmount(Float amount) {
        this.Amount = amount;
    }

}
