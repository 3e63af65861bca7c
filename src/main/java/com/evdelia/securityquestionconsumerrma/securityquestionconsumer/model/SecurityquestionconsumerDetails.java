/*
 * Jackson model of one security question read from a server reply: an id, two creation fields kept
 * as raw strings, and the question's wording in each language as SecurityquestionconsumerQuestions
 * entries. Each property maps to the JSON key of the same name through annotations on both its
 * getter and its setter, and RAVE checks the object with the validator that
 * SecurityquestionconsumerValidatorFactory supplies.
 */
package com.evdelia.securityquestionconsumerrma.securityquestionconsumer.model;

import androidx.annotation.NonNull;

import com.evdelia.securityquestionconsumerrma.data.SecurityquestionconsumerValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

/**
 * One security question with its text in each language.
 */
@Validated(factory = SecurityquestionconsumerValidatorFactory.class)
public class SecurityquestionconsumerDetails {
    /**
     * Starts empty, so a reply without this key gives an empty list rather than null; an explicit
     * JSON null still sets it to null.
     */
    private List<SecurityquestionconsumerQuestions> languages = new ArrayList<>();
    private String createdBy;
    private String createdOn;
    private String questionId;

    @JsonProperty("languages")
    public List<SecurityquestionconsumerQuestions> getLanguages() {
        return languages;
    }

    @JsonProperty("languages")
    public void setLanguages(List<SecurityquestionconsumerQuestions> languages) {
        this.languages = languages;
    }

    @JsonProperty("createdBy")
    public String getCreatedBy() {
        return createdBy;
    }

    @JsonProperty("createdBy")
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    @JsonProperty("createdOn")
    public String getCreatedOn() {
        return createdOn;
    }

    @JsonProperty("createdOn")
    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * RAVE reports a null id as a validation failure, while Jackson itself leaves the field null
     * when the key is absent.
     */
    @JsonProperty("questionId")
    @NonNull
    public String getQuestionId() {
        return questionId;
    }

    @JsonProperty("questionId")
    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
