package com.evdelia.workflowmanagementrma.workflowmanagement.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityKYCSModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A single KYC entry of a workflow, with the action taken on it.
 */
public class WorkflowDetailsKYCDetails extends MobiquityKYCSModel {
    /**
     * Adds only the "action" field to the inherited KYC properties. This class is not registered
     * with the workflow validator.
     */
    private String action;

    /**
     * @param action the action on this KYC entry
     */

    @JsonProperty("action")
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * @return the action on this KYC entry
     */
    @JsonProperty("action")
    public String getAction() {
        return action;
    }
}
