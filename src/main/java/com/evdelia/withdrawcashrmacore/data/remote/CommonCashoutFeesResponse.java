package com.evdelia.withdrawcashrmacore.data.remote;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnFeeResponseDAO;
import com.evdelia.withdrawcashrmacore.data.WithdrawcashValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The type Common cashout fees response.
 */
@Validated(factory = WithdrawcashValidatorFactory.class)
public class CommonCashoutFeesResponse extends MobiquityTxnFeeResponseDAO {

    /**
     * Any JSON field with no mapped property lands here through the any-setter. The any-getter
     * writes each entry back as its own top-level field.
     */
    private Map<String, Object> additionalParams = new HashMap<>();
    /**
     * Starts empty, so a response without "errors" yields an empty list, not null. An explicit
     * JSON null in "errors" still replaces it with null through the setter.
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();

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
     * Gets additional params.
     *
     * @return the additional params
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Gets error code dao list.
     *
     * @return the error code dao list
     */
    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }

    /**
     * Sets error code dao list.
     *
     * @param errorCodeDAOList the error code dao list
     */
    @JsonProperty("errors")
    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        // Keeps the caller's list reference as is, without copying it.
        this.errorCodeDAOList = errorCodeDAOList;
    }
}
