/*
 * Holds the result of a set-new-authentication-value call: status and message, request and flow
 * identifiers, the user's identity fields and a list of error codes. Jackson binds each named key
 * through the paired annotated getter and setter. The error-code list has no annotation, so
 * Jackson takes its JSON name from the default bean naming of its accessors. RAVE validates the
 * object through the named factory.
 */
package com.evdelia.consumerpinmanagementrmacore.setnewpinrma.model;

import com.evdelia.consumerpinmanagementrmacore.data.PinmanagementrmacoreValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

@Validated(factory = PinmanagementrmacoreValidatorFactory.class)
public class SetnewpinrmaResponse {

    private String identifierType;
    private String userName;
    private String message;
    private String userId;
    private String serviceFlow;
    private String serviceRequestId;
    private String status;
    private String workspaceId;
    private String identifierValue;
    /**
     * Starts as an empty list, so a reader gets an empty list when no errors were set. The setter
     * stores the given list as is, so after a null argument the getter returns null.
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();

    @JsonProperty("identifierType")
    public String getIdentifierType() {
        return identifierType;
    }

    @JsonProperty("userName")
    public String getUserName() {
        return userName;
    }

    @JsonProperty("userName")
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @JsonProperty("userId")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("userId")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty("workspaceId")
    public void setWorkspaceId(String workspaceId) {
        this.workspaceId = workspaceId;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("serviceRequestId")
    public String getServiceRequestId() {
        return serviceRequestId;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("serviceFlow")
    public String getServiceFlow() {
        return serviceFlow;
    }

    @JsonProperty("serviceRequestId")
    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    @JsonProperty("serviceFlow")
    public void setServiceFlow(String serviceFlow) {
        this.serviceFlow = serviceFlow;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("identifierValue")
    public void setIdentifierValue(String identifierValue) {
        this.identifierValue = identifierValue;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Unlike the other accessors, this pair carries no JsonProperty. Jackson therefore derives the
     * property name errorCodeDAOList from the method names.
     */
    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    @JsonProperty("workspaceId")
    public String getWorkspaceId() {
        return workspaceId;
    }

    /**
     * Returns the stored list itself, so changes made through it change this response.
     */
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }

    @JsonProperty("identifierValue")
    public String getIdentifierValue() {
        return identifierValue;
    }

    @JsonProperty("identifierType")
    public void setIdentifierType(String identifierType) {
        this.identifierType = identifierType;
    }
}
