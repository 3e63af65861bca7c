/*
 * Wraps the KYC model of a workflow request; the validator requires the wrapped model to be
 * present.
 */
package com.evdelia.workflowmanagementrma.workflowmanagement.model;

import androidx.annotation.NonNull;

import com.evdelia.workflowmanagementrma.data.WorkflowmanagementValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * Wraps the KYC model of a workflow request payload.
 */
@Validated(factory = WorkflowmanagementValidatorFactory.class)
public class WorkflowDetailsKYCPayload {
    /**
     * No default value, so it stays null until set, and a JSON body without a payload key fails
     * validation.
     */
    private WorkflowDetailsKYCModel payload;

    @NonNull
    @JsonProperty("payload")
    public WorkflowDetailsKYCModel getPayload() {
        return payload;
    }

    @JsonProperty("payload")
    public void setPayload(WorkflowDetailsKYCModel payload) {
        this.payload = payload;
    }
}
