/*
 * Mutable bean describing one bank entry. It pairs Jackson-mapped strings such as name, account
 * number, IFSC code, instrument ID and status with in-memory state: an Android Drawable icon, a
 * selection flag and an RxJava Action. The no-argument constructor lets Jackson create the object
 * and then fill it through the annotated setters.
 */
package com.evdelia.mobiquityaddbankaccount.paymentMethods;

import android.graphics.drawable.Drawable;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.reactivex.functions.Action;

public class PaymentMethodsBankPojo {
    private String bankName;
    private Drawable bankIcon;
    private String bankAccountNumber;
    private Action clickListner;
    /**
     * Defaults to false and is read through hasSelected. Jackson does not treat that name as a
     * getter by default, so with default settings this flag is not written out.
     */
    private boolean selected;
    private String bankId,bankIfscCode;
    private String status;

    private String bankLogoUrl;
    private String instrumentId;

    public PaymentMethodsBankPojo(){}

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
     * Returns the stored Action without running it; the value is null until setClickListner is
     * called.
     */
    public Action getClickListner() {
        return clickListner;
    }

    @JsonProperty("isFirst")
    public void setClickListner(Action clickListner) {
        this.clickListner = clickListner;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean hasSelected() {
        return selected;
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

    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Carries no annotation, but with default settings Jackson still maps getBankLogoUrl and
     * setBankLogoUrl to a bankLogoUrl key by bean naming.
     */
    public String getBankLogoUrl() {
        return bankLogoUrl;
    }

    public void setBankLogoUrl(String bankLogoUrl) {
        this.bankLogoUrl = bankLogoUrl;
    }
}
