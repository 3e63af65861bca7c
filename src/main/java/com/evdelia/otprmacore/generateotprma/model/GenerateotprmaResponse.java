/*
 * Adds a language field to the common OTP command response for the generate-OTP reply. It inherits
 * the error list, status fields and catch-all map, along with their Jackson bindings.
 */
package com.evdelia.otprmacore.generateotprma.model;

import androidx.annotation.NonNull;

import com.evdelia.otprmacore.data.OtprmacoreValidatorFactory;
import com.evdelia.otprmacore.data.model.CommonOtpCommandResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = OtprmacoreValidatorFactory.class)
public class GenerateotprmaResponse extends CommonOtpCommandResponse {
    /**
     * Bound to the "language" key. Without this named property, the value would fall into the
     * inherited additional-params map instead.
     */
    private String language;

    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }

    @JsonProperty("language")
    @NonNull
    public String getLanguage() {
        return language;
    }

}
