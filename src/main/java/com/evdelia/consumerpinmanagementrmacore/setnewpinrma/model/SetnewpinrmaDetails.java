/*
 * Holds one question-and-answer pair that Jackson binds from a JSON object with the keys
 * questionId and answer. The request class keeps a list of these under userQuestions.
 */
package com.evdelia.consumerpinmanagementrmacore.setnewpinrma.model;

import com.evdelia.consumerpinmanagementrmacore.data.PinmanagementrmacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * RAVE checks instances with the validator that the named factory supplies.
 */
@Validated(factory = PinmanagementrmacoreValidatorFactory.class)
public class SetnewpinrmaDetails {

    private String answer;
    private String questionId;

    @JsonProperty("answer")
    public String getAnswer() {
        return answer;
    }

    @JsonProperty("questionId")
    public String getQuestionId() {
        return questionId;
    }

    @JsonProperty("answer")
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    @JsonProperty("questionId")
    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

}
