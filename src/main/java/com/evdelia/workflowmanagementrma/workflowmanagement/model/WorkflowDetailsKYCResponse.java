package com.evdelia.workflowmanagementrma.workflowmanagement.model;

import androidx.annotation.NonNull;

import com.evdelia.workflowmanagementrma.data.WorkflowmanagementValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * A response carrying the KYC request payload of a workflow.
 */
@Validated(factory = WorkflowmanagementValidatorFactory.class)
public class WorkflowDetailsKYCResponse {
    /**
     * Left null until set. A response without "requestPayload" fails the required check in the
     * generated validator.
     */
    private WorkflowDetailsKYCPayload requestPayload;

    /**
     * @param payload the request payload
     */

    @JsonProperty("requestPayload")
    public void setRequestPayload(WorkflowDetailsKYCPayload payload) {
        this.requestPayload = payload;
    }

    /**
     * @return the request payload
     */
    @NonNull
    @JsonProperty("requestPayload")
    public WorkflowDetailsKYCPayload getRequestPayload() {
        return requestPayload;
    }
}
