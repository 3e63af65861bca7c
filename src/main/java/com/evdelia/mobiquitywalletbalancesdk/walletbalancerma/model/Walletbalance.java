/*
 * Holds one wallet's balance entry as read from or written to JSON by Jackson, with every field a
 * string bound to the property of the same name. The @Validated annotation points RAVE at
 * WalletbalanceValidatorFactory. Its generated validator requires every getter marked @NonNull to
 * return a value and lets getOpeningBalance return null. Amounts are kept as raw strings and are
 * not parsed.
 */
package com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquitywalletbalancesdk.data.WalletbalanceValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = WalletbalanceValidatorFactory.class)
public class Walletbalance {

    private String currencyName;
    private String balance;
    private String walletName;
    private String currency;
    private String walletTypeId;
    /**
     * Amount fields hold text as received, so a value keeps its original formatting and is never
     * converted to a number in this class.
     */
    private String ficAmount;
    private String frozenAmount;
    private String openingBalance;

    @JsonProperty("currencyName")
    @NonNull
    public String getCurrencyName() {
        return currencyName;
    }

    @JsonProperty("currencyName")
    @NonNull
    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    @JsonProperty("balance")
    @NonNull
    public String getBalance() {
        return balance;
    }

    @JsonProperty("balance")
    @NonNull
    public void setBalance(String balance) {
        this.balance = balance;
    }

    @JsonProperty("walletName")
    @NonNull
    public String getWalletName() {
        return walletName;
    }

    @JsonProperty("walletName")
    @NonNull
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    @JsonProperty("currency")
    @NonNull
    public String getCurrency() {
        return currency;
    }

    @JsonProperty("currency")
    @NonNull
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @JsonProperty("walletTypeId")
    @NonNull
    public String getWalletTypeId() {
        return walletTypeId;
    }

    @JsonProperty("walletTypeId")
    @NonNull
    public void setWalletTypeId(String walletTypeId) {
        this.walletTypeId = walletTypeId;
    }

    @JsonProperty("ficAmount")
    @NonNull
    public String getFicAmount() {
        return ficAmount;
    }

    @JsonProperty("ficAmount")
    @NonNull
    public void setFicAmount(String ficAmount) {
        this.ficAmount = ficAmount;
    }

    @JsonProperty("frozenAmount")
    @NonNull
    public String getFrozenAmount() {
        return frozenAmount;
    }

    @JsonProperty("frozenAmount")
    @NonNull
    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    @JsonProperty("openingBalance")
    public String getOpeningBalance() {
        return openingBalance;
    }

    @JsonProperty("openingBalance")
    public void setOpeningBalance(String openingBalance) {
        this.openingBalance = openingBalance;
    }

}
