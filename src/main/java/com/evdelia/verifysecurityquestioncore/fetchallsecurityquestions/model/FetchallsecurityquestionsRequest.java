/*
 * Asks for the full list of security questions. The command, with its language and type, goes
 * under COMMAND next to the inherited typeMAF key. Validation through the shared factory covers
 * the @NonNull command getter.
 */
package com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model;

import androidx.annotation.NonNull;

import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionValidatorFactory;
import com.evdelia.verifysecurityquestioncore.data.model.CommonTypeMafRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * A request for every security question that a user may choose from.
 */
@Validated(factory = ForgotpinverifysecurityquestionValidatorFactory.class)
public class FetchallsecurityquestionsRequest extends CommonTypeMafRequest {
    private RequestCommand command;

    @JsonProperty("COMMAND")
    @NonNull
    public RequestCommand getCommand() {
        return command;
    }

    @JsonProperty("COMMAND")
    public void setCommand(RequestCommand command) {
        this.command = command;
    }
}
