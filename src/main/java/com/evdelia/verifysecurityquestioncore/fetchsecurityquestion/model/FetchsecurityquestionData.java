/*
 * Wraps the QUESTION array of a fetch-security-question payload as a list of
 * FetchsecurityquestionDetails, handed out only as read-only views.
 */
package com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model;

import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Validated(factory = ForgotpinverifysecurityquestionValidatorFactory.class)
public class FetchsecurityquestionData {

    /**
     * Initialised empty, so getQuestion returns an empty list rather than null when QUESTION never
     * arrives.
     */
    private List<FetchsecurityquestionDetails> question=new ArrayList<>();

    @JsonProperty("QUESTION")
    public List<FetchsecurityquestionDetails> getQuestion()
    {
        return Collections.unmodifiableList(this.question);
    }

    @JsonProperty("QUESTION")
    public void setQuestion(List<FetchsecurityquestionDetails> question)
    {
        // Null maps to an empty list. A non-null list is wrapped rather than copied, so edits to
        // the caller's list stay visible through this one.
        if(question!=null)
        {
        this.question=Collections.unmodifiableList(question);
        }
        else
        {
            this.question=Collections.emptyList();
        }
    }
}
