/*
 * Wraps a security-question command under COMMAND, next to the typeMAF key inherited from the base
 * class. The class is checked through the shared validator factory, which looks at the @NonNull
 * mark on the command getter.
 */
package com.evdelia.verifysecurityquestioncore.data.model;

import androidx.annotation.NonNull;

import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * A fetch or verify security-question request: its command goes under COMMAND.
 */
@Validated(factory = ForgotpinverifysecurityquestionValidatorFactory.class)
public class VerifysecurityquestionRequest extends CommonTypeMafRequest {
    private VerifysecurityquestionDetailsRequest command;

    @JsonProperty("COMMAND")
    @NonNull
    public VerifysecurityquestionDetailsRequest getCommand() {
        return command;
    }

    @JsonProperty("COMMAND")
    public void setCommand(VerifysecurityquestionDetailsRequest command) {
        this.command = command;
    }
}
