package com.evdelia.managebankaccountrma.balanceenquire.model;

import androidx.annotation.NonNull;

import com.evdelia.managebankaccountrma.data.ManagebankaccountValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnResponseDAO;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * <h1>BalanceenquireResponse</h1>
 * BalanceenquireResponse class extends MobiquityTxnResponseDAO Class.
 *
 */
@Validated(factory = ManagebankaccountValidatorFactory.class)

public class BalanceenquireResponse extends MobiquityTxnResponseDAO {

    /**
     * The Balance.
     */
    private String balance;
    /**
     * The Currency.
     */
    private String currency;
    /**
     * The Additional params.
     */
    private Map<String, Object> additionalParams = new HashMap<String, Object>();

    /**
     * Gets balance.
     *
     * @return the balance
     */
    @NonNull
    @JsonProperty("balance")
    public String getBalance() {
        // Marked @NonNull, and the validator treats a null balance as an error, so a response
        // without this field fails validation.
        return balance;
    }

    /**
     * Sets balance.
     *
     * @param balance the balance
     */
    @JsonProperty("balance")
    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Gets currency.
     *
     * @return the currency
     */
    @NonNull
    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    /**
     * Gets additional params.
     *
     * @return the additional params
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        // Returns the live map rather than a copy. The any-getter writes its entries back out as
        // top-level JSON properties.
        return this.additionalParams;
    }

    /**
     * Sets currency.
     *
     * @param currency the currency
     */
    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Sets additional params.
     *
     * @param name  the name
     * @param value the value
     */
    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        // Jackson calls this for every JSON property that has no mapped setter. A repeated name
        // replaces the earlier value.
        this.additionalParams.put(name, value);
    }

}
