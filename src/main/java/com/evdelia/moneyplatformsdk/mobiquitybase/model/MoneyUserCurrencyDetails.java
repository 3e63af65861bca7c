/*
 * Holds one currency as five separate strings behind plain getters and setters. Nothing is
 * checked, trimmed or converted, so every field stays null until its setter runs, and each getter
 * returns exactly what was last set, an empty string included.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model;

/**
 * A currency that the platform offers, as the app configuration gives it.
 */
public class MoneyUserCurrencyDetails {
    private String currencyCode;
    private String currencyName;
    private String currencyNameShort;
    private String currencySymbol;
    /**
     * Kept apart from currencyCode; nothing in the class derives one from the other or keeps the
     * two in step.
     */
    private String universalCurrencyCode;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrencyNameShort() {
        return currencyNameShort;
    }

    public void setCurrencyNameShort(String currencyNameShort) {
        this.currencyNameShort = currencyNameShort;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getUniversalCurrencyCode() {
        return universalCurrencyCode;
    }

    public void setUniversalCurrencyCode(String universalCurrencyCode) {
        this.universalCurrencyCode = universalCurrencyCode;
    }
}
