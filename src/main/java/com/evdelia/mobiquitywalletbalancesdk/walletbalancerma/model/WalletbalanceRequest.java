/*
 * Filled by a caller through its setters and then written by Jackson, each field under the key
 * named on its accessor, with the transactor written as a nested object. Entries placed through
 * setAdditionalParams are written at the same top level by @JsonAnyGetter, which lets a caller
 * send keys this class does not declare. @Validated ties the class to
 * WalletbalanceValidatorFactory for RAVE checks.
 */
package com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model;

import com.evdelia.mobiquitywalletbalancesdk.data.WalletbalanceValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/** Asks for the balances of the transactor's wallets. */
@Validated(factory = WalletbalanceValidatorFactory.class)
public class WalletbalanceRequest {
    private String currency;
    /**
     * A string, not a boolean, so it is sent as whatever text the caller sets.
     */
    private String openingBalanceReq;
    private String language;
    private String bearerCode;
    private String initiator;
    /**
     * Null until setTransactor runs; nothing here creates one.
     */
    private WalletbalanceTransactor transactor;
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @JsonProperty("openingBalanceReq")
    public String getOpeningBalanceReq() {
        return openingBalanceReq;
    }

    @JsonProperty("openingBalanceReq")
    public void setOpeningBalanceReq(String openingBalanceReq) {
        this.openingBalanceReq = openingBalanceReq;
    }

    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }

    @JsonProperty("bearerCode")
    public String getBearerCode() {
        return bearerCode;
    }

    @JsonProperty("bearerCode")
    public void setBearerCode(String bearerCode) {
        this.bearerCode = bearerCode;
    }

    @JsonProperty("initiator")
    public String getInitiator() {
        return initiator;
    }

    @JsonProperty("initiator")
    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    @JsonProperty("transactor")
    public WalletbalanceTransactor getTransactor() {
        return transactor;
    }

    @JsonProperty("transactor")
    public void setTransactor(WalletbalanceTransactor transactor) {
        this.transactor = transactor;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        // Putting a key again replaces its value, so only the last value for each key is written.
        this.additionalParams.put(key, value);
    }
}
