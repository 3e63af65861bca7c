/*
 * Maps three authentication values to JSON keys of the same names. The class has neither a
 * validation mark nor an extra-key map, so only these three keys are mapped.
 */
package com.evdelia.consumeruserinformacore.userinformacore.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * How the user signs in, and whether signing in is blocked.
 */
public class AuthenticationDetailsModel {
    private String identifierType;
    private String identifierValue;
    /**
     * Kept as a string, not a boolean, so callers compare its text rather than reading a true or
     * false value; nothing here limits what text it may hold.
     */
    private String isAuthenticationBlocked;

    @JsonProperty("identifierType")
    public String getIdentifierType() {
        return identifierType;
    }

    @JsonProperty("identifierType")
    public void setIdentifierType(String identifierType) {
        this.identifierType = identifierType;
    }

    @JsonProperty("identifierValue")
    public String getIdentifierValue() {
        return identifierValue;
    }

    @JsonProperty("identifierValue")
    public void setIdentifierValue(String identifierValue) {
        this.identifierValue = identifierValue;
    }

    @JsonProperty("isAuthenticationBlocked")
    public String getIsAuthenticationBlocked() {
        return isAuthenticationBlocked;
    }

    @JsonProperty("isAuthenticationBlocked")
    public void setIsAuthenticationBlocked(String isAuthenticationBlocked) {
        this.isAuthenticationBlocked = isAuthenticationBlocked;
    }
}
