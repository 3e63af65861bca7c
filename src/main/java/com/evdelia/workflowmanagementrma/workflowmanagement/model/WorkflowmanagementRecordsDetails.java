/*
 * Carries one service request id and its status as strings, mapped to JSON by Jackson through
 * paired getters and setters. Both getters are marked @NonNull, yet the setters store whatever
 * they receive. With no inclusion rule on this class, a null field is written out as a JSON null
 * by Jackson's default.
 */
package com.evdelia.workflowmanagementrma.workflowmanagement.model;

import androidx.annotation.NonNull;
import com.evdelia.workflowmanagementrma.data.WorkflowmanagementValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * One service request of the workflow and its status.
 */
@Validated(factory = WorkflowmanagementValidatorFactory.class)
public class WorkflowmanagementRecordsDetails {
    private String serviceRequestId;
    private String status;

    @JsonProperty("serviceRequestId")
    @NonNull
    public String getServiceRequestId() {
        return serviceRequestId;
    }

    @JsonProperty("serviceRequestId")
    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    @JsonProperty("status")
    @NonNull
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }
}
