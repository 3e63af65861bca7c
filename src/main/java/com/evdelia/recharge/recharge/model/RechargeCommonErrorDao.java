package com.evdelia.recharge.recharge.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>RechargeCommonErrorDao</h1>
 * This class represents the POJO for possible error list, which might be received
 * during the REST API calls.
 */

public class RechargeCommonErrorDao {

    /**
     * Starts empty, so a response without "errors" gives an empty list; passing null to the setter
     * replaces it with null.
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();

    @JsonProperty("errors")
    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        // Returns the stored list itself, so edits by callers change this object.
        return errorCodeDAOList;
    }

}
