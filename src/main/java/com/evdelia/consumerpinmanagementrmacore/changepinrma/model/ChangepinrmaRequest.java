package com.evdelia.consumerpinmanagementrmacore.changepinrma.model;

import com.evdelia.consumerpinmanagementrmacore.data.PinmanagementrmacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * The type Change pin request.
 */
@Validated(factory = PinmanagementrmacoreValidatorFactory.class)
public class ChangepinrmaRequest {
    private final String workspaceId;
    private final String identifierType;
    private final String identifierValue;
    private final String oldAuthenticationValue;
    private final String newAuthenticationValue;
    private final String confirmedAuthenticationValue;
    private final String language;
    private Map<String, Object> additionalParam;
    private String requestedBy;

    /**
     * Instantiates a new Change pin request.
     *
     * @param workspaceId                 workspace Id
     * @param identifierType              identifier type
     * @param identifierValue             identifier value
     * @param oldAuthenticationValue      old authentication value
     * @param newAuthenticationValue      new authentication value
     * @param confirmAuthenticationValue  confirm authentication value
     * @param language                    language
     */
    @JsonCreator
    public ChangepinrmaRequest(@JsonProperty("workspaceId") String workspaceId, @JsonProperty("identifierType")  String identifierType,
                               @JsonProperty("identifierValue") String identifierValue, @JsonProperty("oldAuthenticationValue") String oldAuthenticationValue,
                               @JsonProperty("newAuthenticationValue") String newAuthenticationValue, @JsonProperty("confirmedAuthenticationValue") String confirmAuthenticationValue, @JsonProperty("language") String language) {
        this.workspaceId = workspaceId;
        this.identifierType = identifierType;
        this.identifierValue = identifierValue;
        this.oldAuthenticationValue = oldAuthenticationValue;
        this.newAuthenticationValue = newAuthenticationValue;
        // The JSON key confirmedAuthenticationValue feeds the parameter named
        // confirmAuthenticationValue. The key, not the parameter name, must match the getter's key
        // so the value round-trips.
        this.confirmedAuthenticationValue = confirmAuthenticationValue;
        this.language = language;
        // Created in the constructor, so any-setter calls Jackson makes after construction always
        // have a map to put into.
        this.additionalParam = new HashMap<>();
    }




    /**
     * Sets requested by.
     *
     * @param requestedBy the requested by
     */
    public void setRequestedBy(String requestedBy){
        // requestedBy is the only named field that can change. The constructor does not take it,
        // so it is set afterwards, either directly or by Jackson through this bean-style setter.
        this.requestedBy = requestedBy;
    }
    /**
     * Gets requested by.
     *
     * @return the requestedBy
     */
    @JsonProperty("requestedBy")
    public String getRequestedBy() { return requestedBy;}

    /**
     * Gets workspace id.
     *
     * @return the workspaceId
     */
    @JsonProperty("workspaceId")
    public String getWorkspaceId() {
        return workspaceId;
    }

    /**
     * Gets Identifier Type.
     *
     * @return the identifierType
     */
    @JsonProperty("identifierType")
    public String getIdentifierType() {
        return identifierType;
    }

    /**
     * Gets Identifier Value.
     *
     * @return the identifierValue
     */
    @JsonProperty("identifierValue")
    public String getIdentifierValue() {
        return identifierValue;
    }

    /**
     * Gets old authentication value.
     *
     * @return the oldAuthenticationValue
     */
    @JsonProperty("oldAuthenticationValue")
    public String getOldAuthenticationValue() {
        return oldAuthenticationValue;
    }

    /**
     * Gets new authentication value.
     *
     * @return the newAuthenticationValue
     */
    @JsonProperty("newAuthenticationValue")
    public String getNewAuthenticationValue() {
        return newAuthenticationValue;
    }

    /**
     * Gets confirmed authentication value.
     *
     * @return confirmedAuthenticationValue
     */
    @JsonProperty("confirmedAuthenticationValue")
    public String getConfirmedAuthenticationValue() {
        return confirmedAuthenticationValue;
    }

    /**
     * Gets language.
     *
     * @return the language
     */
    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    /**
     * Extra entries are serialized as top-level keys alongside the named fields.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParam() {
        return additionalParam;
    }

    /**
     * Receives every key that matches neither a creator parameter nor a property. A repeated key
     * overwrites the earlier value.
     */
    @JsonAnySetter
    public void setAdditionalParam(String name, Object value) {
        this.additionalParam.put(name, value);
    }
}
