/*
 * Adds the user's answer, under ANSWER, to the question fields it inherits. One object therefore
 * both names a question and carries its reply.
 */
package com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model;

import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionValidatorFactory;
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionDetails;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * One security question with the user's answer.
 */
@Validated(factory = ForgotpinverifysecurityquestionValidatorFactory.class)
public class VerifysecurityquestionDetails extends FetchsecurityquestionDetails {
    private String answer;

    @JsonProperty("ANSWER")
    public String getAnswer() {
        return answer;
    }

    @JsonProperty("ANSWER")
    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
