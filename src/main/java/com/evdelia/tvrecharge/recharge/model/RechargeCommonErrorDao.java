/*
 * Serves as a base for recharge replies that carry an "errors" list under Jackson.
 */
package com.evdelia.tvrecharge.recharge.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class RechargeCommonErrorDao {

    /**
     * Starts as an empty list, but the setter stores whatever it gets, so this can become null
     * after setErrorCodeDAOList(null).
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();

    @JsonProperty("errors")
    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList(){
        return errorCodeDAOList;
    }
}
