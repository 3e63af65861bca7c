/*
 * Carries five strings that Jackson writes and reads under keys equal to the field names, since
 * each getter and setter pair is annotated with that same name. @Validated ties the class to the
 * OTP module's RAVE validator factory; no field here carries a constraint annotation of its own,
 * and a field left unset stays null.
 */
package com.evdelia.otprmacore.generateotpnew.model;

import com.evdelia.otprmacore.data.OtprmacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * A request for an OTP to a mobile number or an e-mail address that is not registered yet.
 */
@Validated(factory = OtprmacoreValidatorFactory.class)
public class GenerateotpnewRequest {
    private String workspaceId;
    private String identifierType;
    /**
     * Read together with identifierType, which says what kind of identifier this string is;
     * nothing here checks that the two match, so a number sent under an e-mail type goes out as
     * given.
     */
    private String identifierValue;
    private String language;
    private String otpServiceCode;

    @JsonProperty("workspaceId")
    public String getWorkspaceId() {
        return workspaceId;
    }

    @JsonProperty("workspaceId")
    public void setWorkspaceId(String workspaceId) {
        this.workspaceId = workspaceId;
    }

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

    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }

    @JsonProperty("otpServiceCode")
    public String getOtpServiceCode() {
        return otpServiceCode;
    }

    @JsonProperty("otpServiceCode")
    public void setOtpServiceCode(String otpServiceCode) {
        this.otpServiceCode = otpServiceCode;
    }
}
