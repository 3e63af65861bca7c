package com.evdelia.consumerloginrmacore.loginrma.model;

import androidx.annotation.NonNull;

import com.evdelia.consumerloginrmacore.data.ConsumerloginrmacoreValidatorFactory;
import com.evdelia.coresdk.CoreSDK;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonRootRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * The type Loginrma request.
 */
@Validated(factory = ConsumerloginrmacoreValidatorFactory.class)
public final class LoginrmaRequest extends MobiquityCommonRootRequest {
    private String bearerCode;
    private String language;
    private String workspaceId;
    private String authenticationValue;
    /**
     * Kept and sent as a string, so the value goes out exactly as it was set.
     */
    private String isTokenRequired;
    private String identifierValue;
    private String identifierType;
    private Map<String, Object> additionalParam;

    /**
     * Instantiates a new Loginrma request.
     */
    public LoginrmaRequest() {
        // Bearer code and workspace come from the CoreSDK singleton when the request is built, so
        // CoreSDK must be set up first. Later changes there do not reach an existing request, and
        // neither field has a setter.
        bearerCode = CoreSDK.getInstance().getSource();
        workspaceId = CoreSDK.getInstance().getWorkspaceId();
        // Starts empty. Entries put here are written by Jackson as top-level keys beside the named
        // fields, and unknown keys met on reading are collected here too.
        additionalParam = new HashMap<>();
    }

    /**
     * Gets bearer code.
     *
     * @return the bearer code
     */
    @JsonProperty("bearerCode")
    @NonNull
    public String getBearerCode() {
        return bearerCode;
    }

    /**
     * Gets additional param.
     *
     * @return the additional param
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParam() {
        return additionalParam;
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
     * Sets language.
     *
     * @param language the language
     */
    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Sets additional param.
     *
     * @param name  - key
     * @param value -value
     */
    @JsonAnySetter
    public void setAdditionalParam(String name, Object value) {
        // A repeated name replaces the earlier value.
        this.additionalParam.put(name, value);
    }

    /**
     * Gets identifier type.
     *
     * @return the identifier type
     */
    @JsonProperty("identifierType")
    @NonNull
    public String getIdentifierType() {
        return identifierType;
    }

    /**
     * Sets identifier type.
     *
     * @param identifierType the identifier type
     */
    @JsonProperty("identifierType")
    @NonNull
    public void setIdentifierType(String identifierType) {
        this.identifierType = identifierType;
    }

    /**
     * Gets identifier value.
     *
     * @return the identifier value
     */
    @JsonProperty("identifierValue")
    @NonNull
    public String getIdentifierValue() {
        return identifierValue;
    }

    /**
     * Sets identifier value.
     *
     * @param identifierValue the identifier value
     */
    @JsonProperty("identifierValue")
    @NonNull
    public void setIdentifierValue(String identifierValue) {
        this.identifierValue = identifierValue;
    }

    /**
     * Gets work space.
     *
     * @return the work space
     */
    @JsonProperty("workspaceId")
    @NonNull
    public String getWorkspace() {
        // The JSON key is workspaceId because the annotation sets it, even though the getter is
        // named getWorkspace.
        return workspaceId;
    }

    /**
     * Gets authentication value.
     *
     * @return the authentication value
     */
    @JsonProperty("authenticationValue")
    @NonNull
    public String getAuthenticationValue() {
        return authenticationValue;
    }

    /**
     * Sets authentication value.
     *
     * @param authenticationValue the authentication value
     */
    @JsonProperty("authenticationValue")
    @NonNull
    public void setAuthenticationValue(String authenticationValue) {
        this.authenticationValue = authenticationValue;
    }

    /**
     * Gets token required.
     *
     * @return the token required
     */
    @JsonProperty("isTokenRequired")
    @NonNull
    public String getIsTokenRequired() {
        return isTokenRequired;
    }

    /**
     * Sets token required.
     *
     * @param isTokenRequired the token required
     */
    @JsonProperty("isTokenRequired")
    @NonNull
    public void setIsTokenRequired(String isTokenRequired) {
        this.isTokenRequired = isTokenRequired;
    }

}
