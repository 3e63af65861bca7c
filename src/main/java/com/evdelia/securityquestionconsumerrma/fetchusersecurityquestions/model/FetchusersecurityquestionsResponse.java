/*
 * Maps the answer to a security question fetch through Jackson on top of MobiquityTxnResponseDAO,
 * holding the user's questions as FetchusersecurityquestionsDetails items in order. The server's
 * error list arrives under the JSON key "errors" and lands in errorCodeDAOList. Both lists start
 * empty, so a response missing either key still gives an empty list.
 */
package com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnResponseDAO;
import com.evdelia.securityquestionconsumerrma.data.SecurityquestionconsumerValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

/**
 * The security questions that a user has set; a failure carries the server's errors.
 */
@Validated(factory = SecurityquestionconsumerValidatorFactory.class)
public class FetchusersecurityquestionsResponse extends MobiquityTxnResponseDAO {
    private List<FetchusersecurityquestionsDetails> questions = new ArrayList<>();
    /**
     * The time stamp is kept as text, with no parsing into a date.
     */
    private String transactionTimeStamp;
    private String mfsTenantId;
    /**
     * The Java name differs from the JSON key: the accessors map this field to "errors", so
     * renaming the field changes nothing in the JSON, while changing the annotation would.
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();

    @JsonProperty("questions")
    public List<FetchusersecurityquestionsDetails> getQuestions() {
        return questions;
    }

    @JsonProperty("questions")
    public void setQuestions(List<FetchusersecurityquestionsDetails> questions) {
        this.questions = questions;
    }

    @JsonProperty("transactionTimeStamp")
    public String getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    @JsonProperty("transactionTimeStamp")
    public void setTransactionTimeStamp(String transactionTimeStamp) {
        this.transactionTimeStamp = transactionTimeStamp;
    }

    @JsonProperty("mfsTenantId")
    public String getMfsTenantId() {
        return mfsTenantId;
    }

    @JsonProperty("mfsTenantId")
    public void setMfsTenantId(String mfsTenantId) {
        this.mfsTenantId = mfsTenantId;
    }

    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }

    @JsonProperty("errors")
    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }
}
