/*
 * Holds one recharge as plain text values filled by setters and read by getters, with no parsing
 * or checks. Only billAmount begins as an empty string; every other getter returns null until its
 * setter has run.
 */
package com.evdelia.rechargeselfcore.rechargeself.model;

/**
 * The recharge that the details screen shows and pays: amount, customer and operator.
 */
public class RechargeselfModel {

    /**
     * The "" default lets the amount be shown or compared before it is set; setBillAmount(null)
     * still makes the getter return null.
     */
    private String billAmount = "";
    private String billDate;
    private String billDueDate;
    private String billNumber;
    private String billPeriod;
    /**
     * firstName and lastName are kept apart; any joining into a full name is left to callers.
     */
    private String firstName;
    private String lastName;
    private String customerId;
    private String operatorImage;
    /**
     * operatorCode sits beside operatorName, so the code and the shown name are stored separately.
     */
    private String operatorCode;
    private String operatorName;

    public String getBillAmount() {
        return billAmount;
    }

    /**
     * Stores the text as given, so "99.50" stays "99.50" with no rounding.
     */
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

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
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

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
}
