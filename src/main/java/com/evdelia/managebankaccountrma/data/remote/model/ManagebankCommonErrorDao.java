/*
 * Holds the status and error list that a bank-account response may carry, mapping the list to the
 * JSON key "errors".
 */
package com.evdelia.managebankaccountrma.data.remote.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The status and the "errors" list that a bank-account response may carry.
 */
public class ManagebankCommonErrorDao {

    private String status;
    /**
     * Starts as an empty list, so a body without "errors" gives an empty list rather than null.
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }

    @JsonProperty("errors")
    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }
}
