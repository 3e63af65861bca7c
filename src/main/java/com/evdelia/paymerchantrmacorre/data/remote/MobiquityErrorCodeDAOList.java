/*
 * Holds the error entries that Jackson reads from and writes to the JSON property "errors". The
 * creator parameter is marked required, so the list arrives through the constructor, not through a
 * setter.
 */
package com.evdelia.paymerchantrmacorre.data.remote;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.platformsdk.model.ErrorBean;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class MobiquityErrorCodeDAOList implements ErrorBean {

    private List<MobiquityErrorCodeDAO> errorCodeDAOList;

    public MobiquityErrorCodeDAOList(@JsonProperty(value = "errors", required = true)List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }
}
