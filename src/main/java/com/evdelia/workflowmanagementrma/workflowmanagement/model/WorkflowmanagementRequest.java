/*
 * Builds the body of a workflow status query, which Jackson writes through the getters and reads
 * back through the setters. The @NonNull getters mark user, workflow and role code as required,
 * while the two dates and the type may stay unset. With NON_EMPTY, a null or empty string and an
 * empty extras map are left out of the JSON. Any JSON property without its own setter lands in
 * additionalParams, whose entries are in turn written as top-level properties beside the named
 * ones.
 */
package com.evdelia.workflowmanagementrma.workflowmanagement.model;

import androidx.annotation.NonNull;
import com.evdelia.workflowmanagementrma.data.WorkflowmanagementValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;
import java.util.HashMap;
import java.util.Map;

/**
 * Workflow status request: the user's requests of one workflow, optionally within a date range and of one type.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = WorkflowmanagementValidatorFactory.class)
public class WorkflowmanagementRequest {
    private String userId;
    private String workflowId;
    private String roleCode;
    /**
     * The dates are kept as plain strings; nothing here parses them or compares fromDate with
     * toDate.
     */
    private String toDate;
    private String fromDate;
    private String type;
    /**
     * Starts empty, so a request without extras writes none, and the any-setter can put into it
     * without a null check.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("userId")
    @NonNull
    public String getUserId() {
        return userId;
    }

    @JsonProperty("userId")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty("workflowId")
    @NonNull
    public String getWorkflowId() {
        return workflowId;
    }

    @JsonProperty("workflowId")
    public void setWorkflowId(String workflowId) {
        this.workflowId = workflowId;
    }

    @JsonProperty("roleCode")
    @NonNull
    public String getRoleCode() {
        return roleCode;
    }

    @JsonProperty("roleCode")
    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    @JsonProperty("toDate")
    public String getToDate() {
        return toDate;
    }

    @JsonProperty("toDate")
    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    @JsonProperty("fromDate")
    public String getFromDate() {
        return fromDate;
    }

    @JsonProperty("fromDate")
    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        additionalParams.put(name, value);
    }
}
