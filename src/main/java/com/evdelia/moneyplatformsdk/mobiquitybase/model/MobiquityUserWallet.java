/*
 * Holds one wallet of the signed-in user for display and selection: its type, name, balance,
 * currency details and amounts, plus a selected flag. Unlike the other types in this package, it
 * carries no Jackson annotations, so its accessors follow plain bean names only.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model;

/**
 * One of the signed-in user's wallets, as the screens show and choose it.
 */
public class MobiquityUserWallet {
    private String walletTypeId;
    private String walletName;
    /**
     * The balance and the other amounts are strings, so no arithmetic or rounding is done here. A
     * balance of "1,000.00" is kept exactly as given.
     */
    private String walletBalance;
    /**
     * The four currency fields are each set on their own, and nothing keeps them consistent with
     * each other.
     */
    private String walletCurrencyCode;
    private String walletCurrencyName;
    private String walletCurrencyShortName;
    private String walletCurrencySymbol;
    private String walletFicAmount;
    private String walletFrozenAmount;
    /**
     * Defaults to false, so a new wallet starts unselected. setSelected changes only this wallet,
     * so keeping a single selected wallet across a list is left to the caller.
     */
    private boolean isSelected;

    public String getWalletTypeId() {
        return walletTypeId;
    }

    public void setWalletTypeId(String walletTypeId) {
        this.walletTypeId = walletTypeId;
    }

    public String getWalletName() {
        return walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    public String getWalletCurrencyCode() {
        return walletCurrencyCode;
    }

    public void setWalletCurrencyCode(String walletCurrencyCode) {
        this.walletCurrencyCode = walletCurrencyCode;
    }

    public String getWalletCurrencyName() {
        return walletCurrencyName;
    }

    public void setWalletCurrencyName(String walletCurrencyName) {
        this.walletCurrencyName = walletCurrencyName;
    }

    public String getWalletCurrencyShortName() {
        return walletCurrencyShortName;
    }

    public void setWalletCurrencyShortName(String walletCurrencyShortName) {
        this.walletCurrencyShortName = walletCurrencyShortName;
    }

    public String getWalletCurrencySymbol() {
        return walletCurrencySymbol;
    }

    public void setWalletCurrencySymbol(String walletCurrencySymbol) {
        this.walletCurrencySymbol = walletCurrencySymbol;
    }

    public String getWalletFicAmount() {
        return walletFicAmount;
    }

    public void setWalletFicAmount(String walletFicAmount) {
        this.walletFicAmount = walletFicAmount;
    }

    public String getWalletFrozenAmount() {
        return walletFrozenAmount;
    }

    public void setWalletFrozenAmount(String walletFrozenAmount) {
        this.walletFrozenAmount = walletFrozenAmount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
