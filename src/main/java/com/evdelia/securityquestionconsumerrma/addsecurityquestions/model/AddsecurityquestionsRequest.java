/*
 * Request body for adding security questions: an authentication value and a list of
 * question/answer pairs, on top of whatever SecurityquestionconsumerRequest contributes.
 */
package com.evdelia.securityquestionconsumerrma.addsecurityquestions.model;

import androidx.annotation.NonNull;

import com.evdelia.securityquestionconsumerrma.data.SecurityquestionconsumerValidatorFactory;
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.model.SecurityquestionconsumerRequest;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

/**
 * NON_EMPTY drops null or empty values when serializing, so a null authenticationValue or an empty
 * userQuestions list is left out of the JSON entirely.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = SecurityquestionconsumerValidatorFactory.class)
public class AddsecurityquestionsRequest extends SecurityquestionconsumerRequest {
    private String authenticationValue;
    /**
     * Starts as an empty list, so entries can be added through getUserQuestions() without calling
     * the setter. The setter replaces the list reference and does not copy it.
     */
    private List<AddsecurityquestionsDetails> userQuestions = new ArrayList<>();


    @JsonProperty("authenticationValue")
    @NonNull
    public String getAuthenticationValue() {
        return authenticationValue;
    }

    @JsonProperty("authenticationValue")
    public void setAuthenticationValue(String authenticationValue) {
        this.authenticationValue = authenticationValue;
    }

    @JsonProperty("userQuestions")
    public List<AddsecurityquestionsDetails> getUserQuestions() {
        return userQuestions;
    }

    @JsonProperty("userQuestions")
    public void setUserQuestions(List<AddsecurityquestionsDetails> userQuestions) {
        this.userQuestions = userQuestions;
    }
}
