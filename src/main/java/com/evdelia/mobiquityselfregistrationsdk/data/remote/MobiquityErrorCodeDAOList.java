/*
 * Holds the list of error entries read from the JSON key "errors", so an error payload can be
 * passed around as an ErrorBean.
 */
package com.evdelia.mobiquityselfregistrationsdk.data.remote;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.platformsdk.model.ErrorBean;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class MobiquityErrorCodeDAOList implements ErrorBean
{
    private List<MobiquityErrorCodeDAO> errorCodeDAOList;

    /**
     * Jackson binds the required "errors" key through this constructor; with no setter, the list
     * reference is fixed once the object is built.
     */
    public MobiquityErrorCodeDAOList(@JsonProperty(value = "errors", required = true)
                                             List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() { return errorCodeDAOList; }
}
