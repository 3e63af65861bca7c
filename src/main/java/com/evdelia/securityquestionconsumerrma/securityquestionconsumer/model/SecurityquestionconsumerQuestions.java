/*
 * Jackson model of one language entry of a security question: two language fields and the question
 * text, each mapped to the same-named JSON key, with RAVE validation through
 * SecurityquestionconsumerValidatorFactory.
 */
package com.evdelia.securityquestionconsumerrma.securityquestionconsumer.model;

import androidx.annotation.NonNull;

import com.evdelia.securityquestionconsumerrma.data.SecurityquestionconsumerValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * The text of a security question in one language.
 */
@Validated(factory = SecurityquestionconsumerValidatorFactory.class)
public class SecurityquestionconsumerQuestions {
    private String languageName;
    private String language;
    private String question;

    @JsonProperty("languageName")
    public String getLanguageName() {
        return languageName;
    }

    @JsonProperty("languageName")
    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }

    @JsonProperty("question")
    @NonNull
    public String getQuestion() {
        return question;
    }

    @JsonProperty("question")
    public void setQuestion(String question) {
        this.question = question;
    }
}
