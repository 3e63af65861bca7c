/*
 * Maps one security-question entry onto four strings: language code, question text, question code
 * and user id. Each is bound to an upper-case JSON key on both getter and setter. Unlike
 * FetchquestionansDetails, it has no ANSWER field.
 */
package com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model;

import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = ForgotpinverifysecurityquestionValidatorFactory.class)
public class FetchsecurityquestionDetails {

    /**
     * All four fields start null, and the setters store values without checks.
     */
    private String langCode;
    private String question;
    private String qnsCode;
    private String userId;

    @JsonProperty("LANGCODE")
    public String getLangCode() {
        return langCode;
    }

    @JsonProperty("LANGCODE")
    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    @JsonProperty("QUESTION")
    public String getQuestion() {
        return question;
    }

    /**
     * QUESTION here is the text of a single question, while the enclosing
     * FetchsecurityquestionData uses the same key for the list.
     */
    @JsonProperty("QUESTION")
    public void setQuestion(String question) {
        this.question = question;
    }

    @JsonProperty("QNSCODE")
    public String getQnsCode() {
        return qnsCode;
    }

    @JsonProperty("QNSCODE")
    public void setQnsCode(String qnsCode) {
        this.qnsCode = qnsCode;
    }

    @JsonProperty("USERID")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("USERID")
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
