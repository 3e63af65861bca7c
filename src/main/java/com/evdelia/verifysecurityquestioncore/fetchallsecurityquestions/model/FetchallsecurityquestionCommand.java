package com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model;

import com.evdelia.verifysecurityquestioncore.data.model.CommonResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The command of the answer with every security question: its status, message and the questions.
 */
public class FetchallsecurityquestionCommand extends CommonResponse {
    private FetchallsecurityquestionData data;

    @JsonProperty("DATA")
    public FetchallsecurityquestionData getData() {
        return data;
    }

    @JsonProperty("DATA")
    public void setData(FetchallsecurityquestionData data) {
        this.data = data;
    }
}
