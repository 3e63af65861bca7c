/*
 * Wraps the QUESTION array of a fetch-question payload as a list of FetchquestionansDetails,
 * handed out only through unmodifiable views.
 */
package com.evdelia.verifysecurityquestioncore.fetchquestionans.model;

import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Validated(factory = ForgotpinverifysecurityquestionValidatorFactory.class)
public class FetchquestionansData {

    /**
     * Starts as an empty list, so getQuestions returns an empty list rather than null when
     * QUESTION never arrives.
     */
    private List<FetchquestionansDetails> que=new ArrayList<>();

    @JsonProperty("QUESTION")
    public List<FetchquestionansDetails> getQuestions()
    {
        return Collections.unmodifiableList(que);
    }

    @JsonProperty("QUESTION")
    public void setQuestions(List<FetchquestionansDetails> question)
    {
        // A null argument, as from a JSON null, becomes an empty list. Any other list is wrapped,
        // not copied, so later changes made through the caller's reference show through the
        // getter.
        if(question!=null)
        {
            this.que=Collections.unmodifiableList(question);
        }
        else {
            this.que=Collections.emptyList();
        }
    }

}
