/*
 * Wraps a server error payload as an ErrorBean: Jackson builds it through the constructor from the
 * "errors" JSON array, which is marked required, and writes the list back under the same key.
 */
package com.evdelia.mobiquityappconfigsdk.data.remote;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.platformsdk.model.ErrorBean;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class MobiquityErrorCodeDAOList implements ErrorBean {
    private List<MobiquityErrorCodeDAO> errorCodeDAOList;
    public MobiquityErrorCodeDAOList(@JsonProperty(value = "errors", required = true) List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }
    @JsonProperty(value = "errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }
}
