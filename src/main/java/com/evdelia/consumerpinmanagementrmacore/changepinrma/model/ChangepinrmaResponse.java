package com.evdelia.consumerpinmanagementrmacore.changepinrma.model;

import com.evdelia.consumerpinmanagementrmacore.data.PinmanagementrmacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The type Change pin response.
 */
@Validated(factory = PinmanagementrmacoreValidatorFactory.class)
public class ChangepinrmaResponse {
    /**
     * Constructor fields are final. serviceRequestId, serviceFlow and errors are filled only
     * through setters after construction.
     */
    private final String message;
    private final String status;
    private final String userId;
    private final String userName;
    private final String workspaceId;
    private final String identifierType;
    private final String identifierValue;
    private String serviceRequestId;
    private String serviceFlow;
    private Map<String, Object> responseAdditionalParams;
    /**
     * No default list, so getErrors returns null when the response has no errors key.
     */
    private List<ChangepinrmaError> errors;

    /**
     * Instantiates a new Change pin response.
     *
     * @param message         message
     * @param status          status
     * @param userId          user id
     * @param userName        user Name
     * @param workspaceId     workspace Id
     * @param identifierType  identifier Type
     * @param identifierValue identifier Value
     */
    @JsonCreator
    public ChangepinrmaResponse(@JsonProperty("message") String message,
                               @JsonProperty(value = "status", required = true) String status,
                               @JsonProperty("userId")  String userId,
                               @JsonProperty("userName")  String userName,
                               @JsonProperty("workspaceId") String workspaceId,
                               @JsonProperty("identifierType") String identifierType,
                               @JsonProperty("identifierValue") String identifierValue) {
        this.message = message;
        // status is marked required on the creator, so Jackson rejects a response without a status
        // key. Every other creator property may be absent and then stays null.
        this.status = status;
        this.userId = userId;
        this.userName = userName;
        this.workspaceId = workspaceId;
        this.identifierType = identifierType;
        // The map exists from construction, so the any-setter always has a target during
        // deserialization.
        responseAdditionalParams = new HashMap<>();
        this.identifierValue = identifierValue;
    }

    /**
     * Gets identifier Value.
     *
     * @return the identifierValue
     */
    @JsonProperty("identifierValue")
    public String getIdentifierValue() {
        return identifierValue;
    }

    /**
     * Gets serviceRequestId.
     *
     * @return the serviceRequestId
     */
    @JsonProperty("serviceRequestId")
    public String getServiceRequestId() {
        return serviceRequestId;
    }

    /**
     * Gets message.
     *
     * @return the message
     */
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }


    /**
     * Gets serviceFlow.
     *
     * @return the serviceFlow
     */
    @JsonProperty("serviceFlow")
    public String getServiceFlow() {
        return serviceFlow;
    }

    /**
     * Gets status.
     *
     * @return the status
     */
    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    /**
     * Gets user id.
     *
     * @return the user id
     */
    @JsonProperty("userId")
    public String getUserId() {
        return userId;
    }

    /**
     * Gets user name.
     *
     * @return the userName
     */
    @JsonProperty("userName")
    public String getUserName() {
        return userName;
    }

    /**
     * Gets work Space Id.
     *
     * @return the workspaceId
     */
    @JsonProperty("workspaceId")
    public String getWorkspaceId() {
        return workspaceId;
    }

    /**
     * Sets Service request Id.
     *
     * @param serviceRequestId the serviceRequestId
     */
    @JsonProperty("serviceRequestId")
    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    /**
     * Sets serviceFlow.
     *
     * @param serviceFlow the serviceFlow
     */
    @JsonProperty("serviceFlow")
    public void setServiceFlow(String serviceFlow) {
        this.serviceFlow  = serviceFlow;
    }

    /**
     * Gets identifier Type.
     *
     * @return the identifierType
     */
    @JsonProperty("identifierType")
    public String getIdentifierType() {
        return identifierType;
    }

    /**
     * Extra entries are written back as top-level keys beside the named fields.
     */
    @JsonAnyGetter
    public Map<String, Object> getResponseAdditionalParams() {
        return responseAdditionalParams;
    }

    /**
     * Collects every top-level key not matched by the creator or a setter. A repeated key replaces
     * the earlier value.
     */
    @JsonAnySetter
    public void setResponseAdditionalParams(String name, Object value) {
        this.responseAdditionalParams.put(name, value);
    }

    /**
     * Gets Errors.
     *
     * @return the errors
     */
    @JsonProperty("errors")
    public List<ChangepinrmaError> getErrors() {
        return errors;
    }

    /**
     * Sets errors.
     *
     * @param errors the errors
     */
    public void setErrors(List<ChangepinrmaError> errors) {
        // Has no @JsonProperty, but the bean name matches the errors key annotated on the getter,
        // so Jackson fills it through this setter.
        this.errors = errors;
    }
}
