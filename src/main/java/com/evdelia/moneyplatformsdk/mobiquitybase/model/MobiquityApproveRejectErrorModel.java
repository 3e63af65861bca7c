/*
 * Jackson fills status and serviceRequestId by key and reads the errors key into errorCodeDAOList
 * through the annotated accessors; implementing ErrorBean lets it be passed wherever that type is
 * expected. The list starts empty, so a body without errors still gives a non-null list unless the
 * key is an explicit null.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model;

import com.evdelia.platformsdk.model.ErrorBean;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The error body of a refused approval or rejection of a pending transaction.
 */
public class MobiquityApproveRejectErrorModel implements ErrorBean {
    private String status;
    private String serviceRequestId;
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("serviceRequestId")
    public String getServiceRequestId() {
        return serviceRequestId;
    }

    @JsonProperty("serviceRequestId")
    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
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
