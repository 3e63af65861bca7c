/*
 * Response to a fees query that adds an "errors" list to the inherited fee fields, plus a map that
 * catches any JSON property with no mapping of its own. On serialization both are written back
 * out, with the map's entries flattened into the top-level object rather than nested. Validation
 * goes through the send-money RAVE validator factory named in the annotation.
 */
package com.evdelia.mobiquitysendmoneysdk.sendmoney.model;

import com.evdelia.mobiquitysendmoneysdk.data.SendmoneyValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnFeeResponseDAO;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Validated(factory = SendmoneyValidatorFactory.class)
public class SendmoneyFeesResponse extends MobiquityTxnFeeResponseDAO
{
    /**
     * Jackson calls setAdditionalParams once for each unmapped property, so a name that appears
     * twice keeps only its last value.
     */
    private Map<String, Object> additionalParams = new HashMap<String, Object>();
    /**
     * Starts as an empty list rather than null, so a body without "errors" still gives callers a
     * list to iterate; the setter replaces the whole list.
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<MobiquityErrorCodeDAO>();

    @JsonAnySetter
    public void setAdditionalParams(String name, Object value)
    {
        this.additionalParams.put(name, value);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams()
    {
        return this.additionalParams;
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
