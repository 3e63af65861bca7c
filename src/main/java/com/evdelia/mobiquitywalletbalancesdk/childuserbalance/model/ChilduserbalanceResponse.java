/*
 * Jackson fills the timestamp and the balances list by key, and sends every other top-level key to
 * setAdditionalParams; on writing, @JsonAnyGetter puts those entries back at the top level.
 * @Validated ties the class to WalletbalanceValidatorFactory for RAVE checks.
 */
package com.evdelia.mobiquitywalletbalancesdk.childuserbalance.model;

import com.evdelia.mobiquitywalletbalancesdk.data.WalletbalanceValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The wallet balances of a child user. */
@Validated(factory = WalletbalanceValidatorFactory.class)
public class ChilduserbalanceResponse {
    private String transactionTimeStamp;
    /**
     * Starts empty so getBalances is non-null for a reply without balances, unless the reply sets
     * the key to null.
     */
    private List<ChilduserbalanceDeatils> balances = new ArrayList<>();
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("transactionTimeStamp")
    public String getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    @JsonProperty("transactionTimeStamp")
    public void setTransactionTimeStamp(String transactionTimeStamp) {
        this.transactionTimeStamp = transactionTimeStamp;
    }

    @JsonProperty("balances")
    public List<ChilduserbalanceDeatils> getBalances() {
        return balances;
    }

    @JsonProperty("balances")
    public void setBalances(List<ChilduserbalanceDeatils> balances) {
        this.balances = balances;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        // A key seen twice keeps its later value, since put replaces the earlier one.
        this.additionalParams.put(key, value);
    }
}
