/*
 * Holds the list of error entries from a response and implements the platform's ErrorBean type.
 * Jackson binds the list from the JSON field "errors" through the constructor and writes it back
 * under the same name through the getter.
 */
package com.evdelia.mobiquity.ndpcbillpaymentrma.data.remote;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.platformsdk.model.ErrorBean;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class MobiquityErrorCodeDAOList implements ErrorBean {
    private List<MobiquityErrorCodeDAO> errorCodeDAOList;

    /**
     * The constructor parameter is mapped to "errors" and marked required for Jackson.
     */
    public MobiquityErrorCodeDAOList(@JsonProperty(required = true,value = "errors")
                                             List<MobiquityErrorCodeDAO> errorCodeDAOList)
    {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }
}
