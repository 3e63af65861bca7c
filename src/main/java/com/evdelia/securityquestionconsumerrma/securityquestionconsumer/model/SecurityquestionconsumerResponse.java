/*
 * Jackson model of the security-question reply, built on MobiquityTxnResponseDAO: the list of
 * questions, the server's timestamp, an error list read from the "errors" key, and any other
 * top-level keys collected into a map. RAVE validates it through
 * SecurityquestionconsumerValidatorFactory and requires the questions and the timestamp to be
 * non-null.
 */
package com.evdelia.securityquestionconsumerrma.securityquestionconsumer.model;

import androidx.annotation.NonNull;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnResponseDAO;
import com.evdelia.securityquestionconsumerrma.data.SecurityquestionconsumerValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The security questions that a user may choose from; a failure carries the server's errors.
 */
@Validated(factory = SecurityquestionconsumerValidatorFactory.class)
public class SecurityquestionconsumerResponse extends MobiquityTxnResponseDAO {
    private List<SecurityquestionconsumerDetails> questions = new ArrayList<>();
    private String transactionTimeStamp;
    /**
     * Bound to the JSON key "errors", not to this field's name; stays an empty list when the reply
     * has none.
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();
    /**
     * Keys with no matching property land here through the any-setter instead of failing the
     * parse, and the any-getter writes them back out as top-level keys.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        additionalParams.put(name, value);
    }

    @JsonProperty("questions")
    @NonNull
    public List<SecurityquestionconsumerDetails> getQuestions() {
        return questions;
    }

    @JsonProperty("questions")
    public void setQuestions(List<SecurityquestionconsumerDetails> questions) {
        this.questions = questions;
    }

    @JsonProperty("transactionTimeStamp")
    @NonNull
    public String getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    @JsonProperty("transactionTimeStamp")
    public void setTransactionTimeStamp(String transactionTimeStamp) {
        this.transactionTimeStamp = transactionTimeStamp;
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
