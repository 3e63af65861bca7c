/*
 * Maps one answer entry of a set-question-answer request: a language code, a question code and the
 * answer text. Each is bound to an upper-case JSON key on both accessors.
 */
package com.evdelia.verifysecurityquestioncore.setquestionanswer.model;

import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = ForgotpinverifysecurityquestionValidatorFactory.class)
public class SetquestionRequestDetails {

    /**
     * All three fields start null, and the setters store values without checks.
     */
    private String langcode;

    private String qnscode;

    private String answer;

    @JsonProperty("ANSWER")
    public String getAnswer() {
        return answer;
    }

    @JsonProperty("ANSWER")
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    @JsonProperty("LANGCODE")
    public String getLangcode() {
        return langcode;
    }

    @JsonProperty("LANGCODE")
    public void setLangcode(String langcode) {
        this.langcode = langcode;
    }

    /**
     * QNSCODE is the same key that both fetch-side entry types use for their question codes.
     */
    @JsonProperty("QNSCODE")
    public String getQnscode() {
        return qnscode;
    }

    @JsonProperty("QNSCODE")
    public void setQnscode(String qnscode) {
        this.qnscode = qnscode;
    }
}
