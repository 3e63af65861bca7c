/*
 * Carries one currency entry of the app configuration as Jackson reads it. Each JSON key binds to
 * the field of the same name through its annotated accessor pair. No value is checked, converted
 * or derived here, so every field is exactly the string the server sent, or null when its key is
 * absent.
 */
package com.evdelia.mobiquityappconfigsdk.appconfig.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One currency of the app configuration: its codes, names and symbol.
 */
public class AppconfigCurrency {
    /**
     * currencyCode and universalCurrencyCode are separate keys with separate values, and nothing
     * in this class maps one onto the other. Code that needs one of them must read that field
     * itself.
     */
    private String currencyCode;
    private String universalCurrencyCode;
    /**
     * Long and short names are both kept, so a screen can choose whichever fits its space.
     */
    private String currencyName;
    private String currencyNameShort;
    /**
     * The symbol is stored as text and applied to no amount here; formatting happens wherever the
     * symbol is used.
     */
    private String currencySymbol;

    @JsonProperty("currencyCode")
    public String getCurrencyCode() {
        return currencyCode;
    }

    @JsonProperty("currencyCode")
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @JsonProperty("universalCurrencyCode")
    public String getUniversalCurrencyCode() {
        return universalCurrencyCode;
    }

    @JsonProperty("universalCurrencyCode")
    public void setUniversalCurrencyCode(String universalCurrencyCode) {
        this.universalCurrencyCode = universalCurrencyCode;
    }

    @JsonProperty("currencyName")
    public String getCurrencyName() {
        return currencyName;
    }

    @JsonProperty("currencyName")
    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    @JsonProperty("currencyNameShort")
    public String getCurrencyNameShort() {
        return currencyNameShort;
    }

    @JsonProperty("currencyNameShort")
    public void setCurrencyNameShort(String currencyNameShort) {
        this.currencyNameShort = currencyNameShort;
    }

    @JsonProperty("currencySymbol")
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    @JsonProperty("currencySymbol")
    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }
}
