/*
 * Maps one security question of a user through Jackson, each accessor bound to the same-named JSON
 * key, and @Validated passes it to RAVE validation through
 * SecurityquestionconsumerValidatorFactory. questionId and question carry @NonNull as required
 * values, while language and answer may stay null.
 */
package com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.model;

import androidx.annotation.NonNull;

import com.evdelia.securityquestionconsumerrma.data.SecurityquestionconsumerValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * One security question that a user has set, with its answer when the server sends it.
 */
@Validated(factory = SecurityquestionconsumerValidatorFactory.class)
public class FetchusersecurityquestionsDetails {
    private String language;
    private String questionId;
    private String question;
    private String answer;

    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }

    @JsonProperty("questionId")
    @NonNull
    public String getQuestionId() {
        return questionId;
    }

    @JsonProperty("questionId")
    public void setQuestionId(String questionId) {
        this.questionId = questionId;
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

    @JsonProperty("answer")
    public String getAnswer() {
        return answer;
    }

    @JsonProperty("answer")
    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
