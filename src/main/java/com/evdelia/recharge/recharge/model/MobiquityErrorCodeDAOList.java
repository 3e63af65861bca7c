package com.evdelia.recharge.recharge.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.platformsdk.model.ErrorBean;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 *
 * This class represents a wrapper POJO(containing List<MobiquityErrorCodeDAO>) for possible error list,
 * which might be received during the REST API calls.
 *
 */
public class MobiquityErrorCodeDAOList implements ErrorBean {

    private List<MobiquityErrorCodeDAO> errorCodeDAOList;

    /**
     * Jackson builds this object through the constructor. The "errors" key is required, so a body
     * without it fails to deserialize. The list is stored as given, not copied.
     */
    public MobiquityErrorCodeDAOList(@JsonProperty(required = true, value = "errors") List<MobiquityErrorCodeDAO> mobiquityErrorCodeDAOList) {
        errorCodeDAOList = mobiquityErrorCodeDAOList;

    }
    @JsonProperty(value = "errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }

}
