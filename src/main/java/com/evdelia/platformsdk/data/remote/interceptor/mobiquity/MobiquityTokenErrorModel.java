/*
 * Reads the two keys of a refused token call's error body through annotated accessors;
 * implementing the ErrorBean marker lets it serve wherever an error body type is expected.
 */
package com.evdelia.platformsdk.data.remote.interceptor.mobiquity;

import com.evdelia.platformsdk.model.ErrorBean;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The error body of a refused token call.
 */
public class MobiquityTokenErrorModel implements ErrorBean {
    private String error;
    private String errorDescription;

    @JsonProperty("error")
    public String getError() {
        return error;
    }

    @JsonProperty("error")
    public void setError(String error) {
        this.error = error;
    }

    /**
     * The server key is snake_case, error_description, unlike the field name.
     */
    @JsonProperty("error_description")
    public String getErrorDescription() {
        return errorDescription;
    }

    @JsonProperty("error_description")
    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
