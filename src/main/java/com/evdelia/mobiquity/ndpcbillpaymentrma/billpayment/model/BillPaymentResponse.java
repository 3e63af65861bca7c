/*
 * Holds a bill-payment result returned by the service: the "errors" array maps to a list of
 * MobiquityErrorCodeDAO, and a separate map is exposed through @JsonAnyGetter so its entries are
 * written as top-level properties.
 */
package com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model;

import com.evdelia.mobiquity.ndpcbillpaymentrma.data.BillPaymentValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonTxnResponse;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Validated(factory = BillPaymentValidatorFactory.class)
public class BillPaymentResponse extends MobiquityCommonTxnResponse {

    /**
     * Starts as an empty list so a response without "errors" still gives callers a list to
     * iterate; setErrorCodeDAOList can replace it, including with null.
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();
    private Map<String, Object> respAdditionalParams = new HashMap<>();


    @JsonProperty(value = "errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }

    @JsonProperty(value = "errors")
    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    @JsonAnyGetter
    public Map<String, Object> getRespAdditionalParams() {
        return respAdditionalParams;
    }

    /**
     * Replaces the whole map reference rather than adding a single entry.
     */
    @JsonAnySetter
    public void setRespAdditionalParams(Map<String, Object> respAdditionalParams) {
        this.respAdditionalParams = respAdditionalParams;
    }

}
