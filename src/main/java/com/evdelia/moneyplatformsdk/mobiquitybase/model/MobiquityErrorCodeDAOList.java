/*
 * Holds an error response's "errors" array as a list of error-code entries, built by Jackson
 * through the constructor and used as the platform's ErrorBean.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model;

import com.evdelia.platformsdk.model.ErrorBean;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class MobiquityErrorCodeDAOList implements ErrorBean {

    private List<MobiquityErrorCodeDAO> errorCodeDAOList;

    /**
     * Being required, a body without "errors" fails to deserialize here.
     */
    public MobiquityErrorCodeDAOList(@JsonProperty(required = true, value = "errors") List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }
}
