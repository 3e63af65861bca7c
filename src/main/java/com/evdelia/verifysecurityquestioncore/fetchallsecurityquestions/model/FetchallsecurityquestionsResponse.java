/*
 * Reads the fetch-all answer. The COMMAND object maps to a command that carries the inherited
 * TXNSTATUS and MESSAGE plus the DATA list of questions. The getter and setter use the same key
 * for reading and writing.
 */
package com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model;

import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * The answer to a request for every security question.
 */
@Validated(factory = ForgotpinverifysecurityquestionValidatorFactory.class)
public class FetchallsecurityquestionsResponse {
    private FetchallsecurityquestionCommand fetchallsecurityquestionCommand;

    @JsonProperty("COMMAND")
    public FetchallsecurityquestionCommand getFetchallsecurityquestionCommand() {
        return fetchallsecurityquestionCommand;
    }

    @JsonProperty("COMMAND")
    public void setFetchallsecurityquestionCommand(FetchallsecurityquestionCommand fetchallsecurityquestionCommand) {
        this.fetchallsecurityquestionCommand = fetchallsecurityquestionCommand;
    }
}
