/*
 * Response to a register request that extends the base transaction response with a language, a
 * transaction timestamp, a tenant id, an "errors" list and a catch-all map. JSON properties with
 * no mapping here are collected into that map by the any-setter, and the any-getter writes them
 * back as top-level properties. Validation goes through the send-money RAVE factory.
 */
package com.evdelia.mobiquitysendmoneysdk.sendmoney.model;

import com.evdelia.mobiquitysendmoneysdk.data.SendmoneyValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnResponseDAO;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Validated(factory = SendmoneyValidatorFactory.class)
public class SendmoneyRegisterResponse  extends MobiquityTxnResponseDAO
{
    private String language;
    private String transactionTimeStamp;
    private String mfsTenantId;
    private Map<String, Object> additionalParams = new HashMap<String, Object>();
    /**
     * Empty by default, so a response without "errors" yields an empty list rather than null.
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<MobiquityErrorCodeDAO>();

    @JsonProperty("language")
    public String getLanguage()
    {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(String language)
    {
        this.language = language;
    }

    /**
     * The "transactionTimeStamp" JSON property is read and written through getCode and setCode, so
     * Java callers reach the timestamp under the name code, not through a getter named for the
     * timestamp.
     */
    @JsonProperty("transactionTimeStamp")
    public String getCode()
    {
        return transactionTimeStamp;
    }

    @JsonProperty("transactionTimeStamp")
    public void setCode(String transactionTimeStamp)
    {
        this.transactionTimeStamp = transactionTimeStamp;
    }

    @JsonProperty("mfsTenantId")
    public String getMfsTenantId()
    {
        return mfsTenantId;
    }

    @JsonProperty("mfsTenantId")
    public void setMfsTenantId(String mfsTenantId)
    {
        this.mfsTenantId = mfsTenantId;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams()
    {
        return additionalParams;
    }

    /**
     * Receives each unmapped property by name; a repeated name keeps the last value.
     */
    @JsonAnySetter
    public void setAdditionalParams(String key, Object additionalParams)
    {
        this.additionalParams.put(key, additionalParams);
    }

    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList()
    {
        return errorCodeDAOList;
    }

    @JsonProperty("errors")
    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList)
    {
        this.errorCodeDAOList = errorCodeDAOList;
    }
}
