/*
 * Reply of the all-bank-list call: a status that overrides the one in ManagebankCommonErrorDao,
 * the bank details payload, and a map for any other properties, validated through RAVE via the
 * named factory.
 */
package com.evdelia.managebankaccountrma.allbanklist.model;

import com.evdelia.managebankaccountrma.data.ManagebankaccountValidatorFactory;
import com.evdelia.managebankaccountrma.data.remote.model.ManagebankCommonErrorDao;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = ManagebankaccountValidatorFactory.class)
public class AllbanklistResponse extends ManagebankCommonErrorDao {

    private String status;
    /**
     * Typed as Object, so Jackson fills it with its generic forms (a LinkedHashMap for a JSON
     * object, an ArrayList for an array), and callers must check or convert the type before use.
     */
    private Object bankDetails;
    private Map<String, Object> additionalParams = new HashMap<>();

    @Override
    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @Override
    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("bankDetails")
    public Object getBankDetails() {
        return bankDetails;
    }

    @JsonProperty("bankDetails")
    public void setBankDetails(Object bankDetails) {
        this.bankDetails = bankDetails;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * A repeated property name keeps only its last value, since put replaces the entry.
     */
    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        this.additionalParams.put(name, value);
    }
}
