/*
 * Holds one postpaid bill as nine strings with plain getters and setters. Nothing is parsed or
 * checked, so the dates, period and amount stay in whatever text form a caller stores.
 */
package com.evdelia.postpaidother.postpaidother;

/**
 * The postpaid bill that the details screen shows and pays: amount, dates, customer and operator.
 */
public class PostpaidotherdetailModel {
    /**
     * Starts as an empty string while the other fields start null, so reading the amount before it
     * is set yields "" rather than null. Calling setBillAmount(null) still makes it null.
     */
    private String billAmount = "";
    /**
     * billDate, billDueDate and billPeriod are text, so no ordering or date check is done between
     * them.
     */
    private String billDate;
    private String billDueDate;
    private String billNumber;
    private String billPeriod;
    private String billerName;
    private String customerId;
    /**
     * operatorImage is stored as text, and this class loads no image from it.
     */
    private String operatorImage;
    private String operatorName;

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getBillDueDate() {
        return billDueDate;
    }

    public void setBillDueDate(String billDueDate) {
        this.billDueDate = billDueDate;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getBillPeriod() {
        return billPeriod;
    }

    public void setBillPeriod(String billPeriod) {
        this.billPeriod = billPeriod;
    }

    public String getBillerName() {
        return billerName;
    }

    public void setBillerName(String billerName) {
        this.billerName = billerName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getOperatorImage() {
        return operatorImage;
    }

    public void setOperatorImage(String operatorImage) {
        this.operatorImage = operatorImage;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
}
