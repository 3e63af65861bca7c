/*
 * Describes one security question as the server sends it, with each field under its upper-case
 * JSON key. All four getters are marked @NonNull, and the class is validated through the shared
 * validator factory. An answer that leaves out any of the four fields fails that check, even
 * though Jackson itself simply leaves the field null.
 */
package com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model;

import androidx.annotation.NonNull;

import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * One security question: its code, text, language and whether it is a master question.
 */
@Validated(factory = ForgotpinverifysecurityquestionValidatorFactory.class)
public class FetchallsecurityquestionsDetails {
    /**
     * All four fields start null until Jackson or a setter fills them.
     */
    private String langCode;
    private String question;
    private String qnsCode;
    /**
     * Kept as the string received rather than turned into a boolean; nothing here reads its value.
     */
    private String ismaster;

    @JsonProperty("LANGCODE")
    @NonNull
    public String getLangCode() {
        return langCode;
    }

    @JsonProperty("LANGCODE")
    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    @JsonProperty("QUESTION")
    @NonNull
    public String getQuestion() {
        return question;
    }

    @JsonProperty("QUESTION")
    public void setQuestion(String question) {
        this.question = question;
    }

    @JsonProperty("QNSCODE")
    @NonNull
    public String getQnsCode() {
        return qnsCode;
    }

    @JsonProperty("QNSCODE")
    public void setQnsCode(String qnsCode) {
        this.qnsCode = qnsCode;
    }

    @JsonProperty("ISMASTER")
    @NonNull
    public String getIsmaster() {
        return ismaster;
    }

    @JsonProperty("ISMASTER")
    public void setIsmaster(String ismaster) {
        this.ismaster = ismaster;
    }
}
