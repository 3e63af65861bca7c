package com.evdelia.workflowmanagementrma.workflowmanagement.model;

import androidx.annotation.NonNull;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonTxnResponse;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.workflowmanagementrma.data.WorkflowmanagementValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

/**
 * A response carrying the workflow records.
 */
@Validated(factory = WorkflowmanagementValidatorFactory.class)
public class WorkflowmanagementResponse extends MobiquityCommonTxnResponse {

    /**
     * The empty default lets a response without "records" pass validation. An explicit JSON null
     * overwrites it and fails.
     */
    private List<WorkflowmanagementRecordsDetails> records = new ArrayList<>();

    /**
     * No default here. A response without "status" fails validation even when records are present.
     */
    private String status;
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();
    /**
     * @param recordsDetails the workflow records
     */
    @JsonProperty("records")
    public void setRecords(List<WorkflowmanagementRecordsDetails> recordsDetails) {
        this.records = recordsDetails;
    }

    /**
     * @return the workflow records
     */
    @NonNull
    @JsonProperty("records")
    public List<WorkflowmanagementRecordsDetails> getRecords() {
        return records;
    }

    @NonNull
    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Sets error code dao list.
     *
     * @param errorCodeDAOList the error code dao list
     */
    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    /**
     * Gets error code dao list.
     *
     * @return the error code dao list
     */
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }
}
