/*
 * Jackson maps each of the six JSON keys to its field through the annotated accessors, and
 * @Validated ties the class to WalletbalanceValidatorFactory so RAVE can check instances after
 * they are built. Every value is kept as the string sent, and any key the reply omits stays null.
 */
package com.evdelia.mobiquitywalletbalancesdk.childuserbalance.model;

import com.evdelia.mobiquitywalletbalancesdk.data.WalletbalanceValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/** One wallet balance of a child user. */
@Validated(factory = WalletbalanceValidatorFactory.class)
public class ChilduserbalanceDeatils {
    /**
     * Amounts are strings, so no parsing or rounding happens here; a caller that adds or compares
     * them must convert the text first.
     */
    private String balance;
    private String currency;
    private String ficAmount;
    private String frozenAmount;
    /**
     * A string rather than a boolean, so a caller must compare it with the text the server sends.
     */
    private String primary;
    private String walletType;

    @JsonProperty("balance")
    public String getBalance() {
        return balance;
    }

    @JsonProperty("balance")
    public void setBalance(String balance) {
        this.balance = balance;
    }

    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @JsonProperty("ficAmount")
    public String getFicAmount() {
        return ficAmount;
    }

    @JsonProperty("ficAmount")
    public void setFicAmount(String ficAmount) {
        this.ficAmount = ficAmount;
    }

    @JsonProperty("frozenAmount")
    public String getFrozenAmount() {
        return frozenAmount;
    }

    @JsonProperty("frozenAmount")
    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    @JsonProperty("primary")
    public String getPrimary() {
        return primary;
    }

    @JsonProperty("primary")
    public void setPrimary(String primary) {
        this.primary = primary;
    }

    @JsonProperty("walletType")
    public String getWalletType() {
        return walletType;
    }

    @JsonProperty("walletType")
    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }
}
