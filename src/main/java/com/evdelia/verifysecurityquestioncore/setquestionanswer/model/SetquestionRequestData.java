/*
 * Holds the DATA object of a set-question-answer request. Its QUESTION array becomes a list of
 * SetquestionRequestDetails, kept behind unmodifiable views.
 */
package com.evdelia.verifysecurityquestioncore.setquestionanswer.model;

import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Validated(factory = ForgotpinverifysecurityquestionValidatorFactory.class)
public class SetquestionRequestData {

    /**
     * Begins empty, so a DATA object without QUESTION still yields an empty list, not null, from
     * the getter.
     */
    private List<SetquestionRequestDetails> setquestionRequestDetails=new ArrayList<>();

    @JsonProperty("QUESTION")
    public List<SetquestionRequestDetails> getSetquestionRequestDetails() {
        return Collections.unmodifiableList(setquestionRequestDetails);
    }

    @JsonProperty("QUESTION")
    public void setSetquestionRequestDetails(List<SetquestionRequestDetails> setquestionRequestDetails) {
        // Null yields an empty list. Otherwise the argument is wrapped without copying, so the
        // getter's view reflects later changes made through the caller's reference.
        if(setquestionRequestDetails!=null)
        {
            this.setquestionRequestDetails=Collections.unmodifiableList(setquestionRequestDetails);
        }
        else
        {
            this.setquestionRequestDetails=Collections.emptyList();
        }
    }
}
