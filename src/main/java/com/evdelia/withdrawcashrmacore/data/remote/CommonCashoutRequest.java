package com.evdelia.withdrawcashrmacore.data.remote;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonTxnDAO;
import com.evdelia.withdrawcashrmacore.data.WithdrawcashValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_EMPTY drops properties that are null or empty, such as an unset transactionAmount, from the
 * serialized request.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = WithdrawcashValidatorFactory.class)
public class CommonCashoutRequest extends MobiquityCommonTxnDAO {

    /* common cash out fees request */
    private String transactionAmount;
    private Map<String, Object> additionalParams;

    public CommonCashoutRequest() {
        // Created here so that setAdditionalParams can put entries without a null check.
        additionalParams = new HashMap<>();
    }

    /**
     * Gets transaction amount.
     *
     * @return the transaction amount
     */
    @JsonProperty("transactionAmount")
    public String getTransactionAmount() {
        return transactionAmount;
    }

    /**
     * Sets transaction amount.
     *
     * @param transactionAmount the transaction amount
     */
    @JsonProperty("transactionAmount")
    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    /**
     * Sets additional params.
     *
     * @param key   the key
     * @param value the value
     */
    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        additionalParams.put(key, value);
    }

    /**
     * Gets fees additional params.
     *
     * @return the fees additional params
     */
    @JsonAnyGetter
    public Map<String, Object> getFeesAdditionalParams() {
        // Each entry is written as its own top-level field beside transactionAmount, not nested
        // under a key.
        return additionalParams;
    }

}
