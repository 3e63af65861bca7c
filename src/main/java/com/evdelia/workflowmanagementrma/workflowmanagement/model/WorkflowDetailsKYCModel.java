/*
 * Holds the list of KYC entries of a workflow, which the validator requires to be non-null.
 */
package com.evdelia.workflowmanagementrma.workflowmanagement.model;

import androidx.annotation.NonNull;

import com.evdelia.workflowmanagementrma.data.WorkflowmanagementValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of KYC entries of a workflow.
 */
@Validated(factory = WorkflowmanagementValidatorFactory.class)
public class WorkflowDetailsKYCModel {
    /**
     * Starts as an empty list, so a JSON body without a kycs key still passes the non-null check.
     */
    private List<WorkflowDetailsKYCDetails> kycs = new ArrayList<>();

    @JsonProperty("kycs")
    public void setKycs(List<WorkflowDetailsKYCDetails> kycs) {
        // Accepts null, which the validator then reports as an error.
        this.kycs = kycs;
    }

    @NonNull
    @JsonProperty("kycs")
    public List<WorkflowDetailsKYCDetails> getKycs() {
        return kycs;
    }

}
