/*
 * Top-level fetch-security-question response. It reads the COMMAND object into a
 * FetchsecurityquestionCommand and is marked for RAVE validation through the factory named in
 * @Validated.
 */
package com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model;

import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = ForgotpinverifysecurityquestionValidatorFactory.class)
public class FetchsecurityquestionResponse {
    private FetchsecurityquestionCommand fetchsecurityquestionCommand;

    @JsonProperty("COMMAND")
    public FetchsecurityquestionCommand getFetchsecurityquestionCommand()
    {
        return fetchsecurityquestionCommand;
    }

    @JsonProperty("COMMAND")
    public void setFetchsecurityquestionCommand(FetchsecurityquestionCommand fetchsecurityquestionCommand)
    {
        this.fetchsecurityquestionCommand=fetchsecurityquestionCommand;
    }
}
