/*
 * Holds the questions of a fetch-all answer under the JSON key QUESTION. The class is checked
 * through the shared validator factory.
 */
package com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model;

import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

/**
 * The security questions of an answer.
 */
@Validated(factory = ForgotpinverifysecurityquestionValidatorFactory.class)
public class FetchallsecurityquestionData {
    /**
     * Starts as an empty list, so a new object has a list to read. setQuestions stores whatever
     * list it is given, including null.
     */
    private List<FetchallsecurityquestionsDetails> questions = new ArrayList<>();

    @JsonProperty("QUESTION")
    public List<FetchallsecurityquestionsDetails> getQuestions() {
        return questions;
    }

    @JsonProperty("QUESTION")
    public void setQuestions(List<FetchallsecurityquestionsDetails> questions) {
        this.questions = questions;
    }
}
