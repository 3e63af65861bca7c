/*
 * Holds one bank row for the transfer-bank choice as plain mutable state: display data,
 * identifiers, walletToBankToken, a selected flag and an Action carried with the row. Every field
 * starts null except the selected flag, which starts false, and the setters store values as given
 * with no checks.
 */
package com.evdelia.wallettobankcore.selecttransferbank.model;

import android.graphics.drawable.Drawable;

import io.reactivex.functions.Action;

/**
 * One linked bank account in the list that money can be sent to, with its selection state.
 */
public class SelecttransferbankUIModel {
    private String bankName;
    private Drawable bankIcon;
    private String bankAccountNumber;
    /**
     * Boxed Boolean: setSelected(null) is stored as is, so hasSelected can then return null, and
     * unboxing that to boolean throws NullPointerException.
     */
    private Boolean isSelected = false;
    /**
     * RxJava Action, whose run may throw a checked Exception; this model only holds it and never
     * calls it.
     */
    private Action clickListner;
    private String bankId;
    private String bankIfscCode;
    private String instrumentId;
    private String walletToBankToken;
    /**
     * Kept apart from bankIcon; setting one of the two does not fill the other.
     */
    private String bankLogoUrl;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public Drawable getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(Drawable bankIcon) {
        this.bankIcon = bankIcon;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public Action getClickListner() {
        return clickListner;
    }

    public void setClickListner(Action clickListner) {
        this.clickListner = clickListner;
    }

    public Boolean hasSelected() {
        return isSelected;
    }

    public void setSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public String getBankIfscCode() {
        return bankIfscCode;
    }

    public void setBankIfscCode(String bankIfscCode) {
        this.bankIfscCode = bankIfscCode;
    }

    public String getWalletToBankToken() {
        return walletToBankToken;
    }

    public void setWalletToBankToken(String walletToBankToken) {
        this.walletToBankToken = walletToBankToken;
    }

    public String getBankLogoUrl() {
        return bankLogoUrl;
    }

    public void setBankLogoUrl(String bankLogoUrl) {
        this.bankLogoUrl = bankLogoUrl;
    }
}
