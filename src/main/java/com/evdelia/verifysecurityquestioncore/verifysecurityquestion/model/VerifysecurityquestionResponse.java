/*
 * Reads the verify answer by mapping the COMMAND object onto the shared status-and-message type.
 * The outcome comes from its TXNSTATUS and MESSAGE. The class is checked through the shared
 * validator factory.
 */
package com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model;

import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionValidatorFactory;
import com.evdelia.verifysecurityquestioncore.data.model.CommonResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * The answer to a verify security-question request.
 */
@Validated(factory = ForgotpinverifysecurityquestionValidatorFactory.class)
public class VerifysecurityquestionResponse {
    private CommonResponse verifysecurityquestionCommand;

    @JsonProperty("COMMAND")
    public CommonResponse getVerifysecurityquestionCommand() {
        return verifysecurityquestionCommand;
    }

    @JsonProperty("COMMAND")
    public void setVerifysecurityquestionCommand(CommonResponse verifysecurityquestionCommand) {
        this.verifysecurityquestionCommand = verifysecurityquestionCommand;
    }
}
