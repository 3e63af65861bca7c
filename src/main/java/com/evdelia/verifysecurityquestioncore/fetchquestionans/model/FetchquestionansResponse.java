/*
 * Top-level fetch-question response. Its COMMAND object is read into a FetchquestionansCommand,
 * which keeps any extra keys in its own map.
 */
package com.evdelia.verifysecurityquestioncore.fetchquestionans.model;

import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = ForgotpinverifysecurityquestionValidatorFactory.class)
public class FetchquestionansResponse {
    private FetchquestionansCommand fetchquestionansCommand;

    @JsonProperty("COMMAND")
    public FetchquestionansCommand getFetchquestionansCommand()
    {
        return fetchquestionansCommand;
    }

    @JsonProperty("COMMAND")
    public void setFetchquestionansCommand(FetchquestionansCommand fetchquestionansCommand)
    {
        this.fetchquestionansCommand=fetchquestionansCommand;
    }
}
