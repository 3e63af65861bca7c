/*
 * Holds the answered questions of a verify request under QUESTION, and is checked through the
 * shared validator factory. The command's DATA key carries it.
 */
package com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model;

import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

/**
 * The answered security questions of a verify request.
 */
@Validated(factory = ForgotpinverifysecurityquestionValidatorFactory.class)
public class VerifysecurityquestionData {
    /**
     * Begins as an empty list, so callers can add to getQuestion at once; setQuestion swaps in the
     * given list as it is.
     */
    private List<VerifysecurityquestionDetails> question = new ArrayList<>();

    @JsonProperty("QUESTION")
    public List<VerifysecurityquestionDetails> getQuestion() {
        return question;
    }

    @JsonProperty("QUESTION")
    public void setQuestion(List<VerifysecurityquestionDetails> question) {
        this.question = question;
    }
}
