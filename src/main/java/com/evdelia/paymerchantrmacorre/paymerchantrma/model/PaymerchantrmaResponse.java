/*
 * Models a transaction response on top of the common response. It adds a timestamp kept as the raw
 * string, the "errors" list and a catch-all map. JSON properties with no other binding go into the
 * map through the any-setter, and the any-getter writes them back as top-level fields.
 */
package com.evdelia.paymerchantrmacorre.paymerchantrma.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonTxnResponse;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.paymerchantrmacorre.data.PaymerchantrmaValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Validated(factory = PaymerchantrmaValidatorFactory.class)
public class PaymerchantrmaResponse extends MobiquityCommonTxnResponse {


    private String transactionTimeStamp;
    /**
     * Both collections start empty, so callers can read or iterate them without a null check. A
     * JSON "errors" value replaces the list as a whole through the setter rather than adding to
     * it.
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();
    private Map<String, Object> respAdditionalParams = new HashMap<>();

    @JsonProperty("transactionTimeStamp")
    public String getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    @JsonProperty("transactionTimeStamp")
    public void setTransactionTimeStamp(String transactionTimeStamp) {
        this.transactionTimeStamp = transactionTimeStamp;
    }

    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }

    @JsonProperty("errors")
    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    @JsonAnyGetter
    public Map<String, Object> getResponseAdditionalParams() {
        return respAdditionalParams;
    }

    @JsonAnySetter
    public void setResponseAdditionalParams(String jsonProperty, Object value) {
        respAdditionalParams.put(jsonProperty, value);
    }
}
