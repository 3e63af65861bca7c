/*
 * Wraps the error list of a JSON error body as an ErrorBean; Jackson builds it through the
 * constructor from the "errors" array, and the getter writes that same list back under "errors".
 */
package com.evdelia.mobiquitysendmoneysdk.data.remote;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.platformsdk.model.ErrorBean;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class MobiquityErrorCodeDAOList implements ErrorBean{
	private List<MobiquityErrorCodeDAO> errorCodeDAOList;

    /**
     * Because the creator property is marked required, Jackson fails deserialization when "errors"
     * is absent; the given list is stored directly, with no null check.
     */
    public MobiquityErrorCodeDAOList(@JsonProperty(required = true, value = "errors") List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return this.errorCodeDAOList;
    }
}
