/*
 * Row model for a bank-selection list, holding display data (name, icon, masked number, logo URL),
 * identifiers used later in the flow (bank id, IFSC code, instrument id, token) and an RxJava
 * `Action` for clicks. Plain data fields carry Jackson property names on their accessors. The
 * drawable and the click action are in-memory objects, so a model built from JSON has neither
 * until they are set.
 */
package com.evdelia.banktowalletcore.selectbank.model;

import android.graphics.drawable.Drawable;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.reactivex.functions.Action;

public class SelectbankUIModel {
    private String bankName;
    private Drawable bankIcon;
    private String bankAccountNumber;
    /**
     * Starts as false, but the constructor and `setSelected` store whatever `Boolean` they
     * receive, null included.
     */
    private Boolean isSelected = false;
    private Action clickListner;
    private String bankId;
    private String bankIfscCode;
    private String instrumentId;
    private String bankToWalletToken;
    private String bankLogoUrl;

    public SelectbankUIModel() {
    }

    /**
     * Only fills the display fields, bank id, selection and click action; IFSC code, instrument
     * id, token and logo URL stay null until their setters run.
     */
    public SelectbankUIModel(String bankName, String bankAccountNumber,
                             Drawable bankIcon, String bankId, Boolean isSelected, Action clickListner) {
        this.bankName = bankName;
        this.bankIcon = bankIcon;
        this.bankAccountNumber = bankAccountNumber;
        this.bankId = bankId;
        this.clickListner = clickListner;
        this.isSelected = isSelected;
    }

    @JsonProperty("bankName")
    public String getBankName() {
        return bankName;
    }

    @JsonProperty("bankName")
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @JsonProperty("bankId")
    public String getBankId() {
        return bankId;
    }

    @JsonProperty("bankId")
    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    @JsonProperty("bankIcon")
    public Drawable getBankIcon() {
        return bankIcon;
    }

    @JsonProperty("bankIcon")
    public void setBankIcon(Drawable bankIcon) {
        this.bankIcon = bankIcon;
    }

    @JsonProperty("bankAccountNumber")
    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    @JsonProperty("bankAccountNumber")
    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    /**
     * Returns null when no action was given, so callers must check before invoking it.
     */
    public Action getClickListner() {
        return clickListner;
    }

    /**
     * The setter is bound to the "isFirst" property, while the getter has no annotation.
     */
    @JsonProperty("isFirst")
    public void setClickListner(Action clickListner) {
        this.clickListner = clickListner;
    }

    /**
     * Returns the stored `Boolean` as is, so it can be null; unboxing it straight into a `boolean`
     * would then throw.
     */
    public Boolean hasSelected() {
        return isSelected;
    }

    public void setSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    @JsonProperty("instrumentId")
    public String getInstrumentId() {
        return instrumentId;
    }

    @JsonProperty("instrumentId")
    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    @JsonProperty("bankIfscCode")
    public String getBankIfscCode() {
        return bankIfscCode;
    }

    @JsonProperty("bankIfscCode")
    public void setBankIfscCode(String bankIfscCode) {
        this.bankIfscCode = bankIfscCode;
    }

    public String getBankToWalletToken() {
        return bankToWalletToken;
    }

    public void setBankToWalletToken(String bankToWalletToken) {
        this.bankToWalletToken = bankToWalletToken;
    }

    public String getBankLogoUrl() {
        return bankLogoUrl;
    }

    public void setBankLogoUrl(String bankLogoUrl) {
        this.bankLogoUrl = bankLogoUrl;
    }
}
