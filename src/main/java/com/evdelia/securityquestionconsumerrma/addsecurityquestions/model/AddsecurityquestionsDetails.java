/*
 * Holds one security-question answer paired with its question id, serialized as a JSON object with
 * the keys answer and questionId.
 */
package com.evdelia.securityquestionconsumerrma.addsecurityquestions.model;

import com.evdelia.securityquestionconsumerrma.data.SecurityquestionconsumerValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = SecurityquestionconsumerValidatorFactory.class)
public class AddsecurityquestionsDetails {

    private String answer;
    private String questionId;

    @JsonProperty("answer")
    public String getAnswer() {
        return answer;
    }

    @JsonProperty("answer")
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    @JsonProperty("questionId")
    public String getQuestionId() {
        return questionId;
    }

    @JsonProperty("questionId")
    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
