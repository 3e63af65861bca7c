/*
 * Holds one operator entry that Jackson reads and writes: five scalar fields, a list of untyped
 * question objects, and a catch-all map for any other properties. Null fields are left out of the
 * output. Named fields are written in the order given on the class, followed by the catch-all
 * entries. The questions are only ever stored and returned as read-only views, while the
 * extra-property map is shared directly with callers.
 */
package com.evdelia.recharge.recharge.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <h1>Operator</h1>
 * This class represents the POJO of Operator.
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"operatorTitle", "operatorImageURL", "isFeeCalculationRequired", "validationRequired", "operatorID", "questions"})
public class Operator {

    @JsonProperty("operatorTitle")
    private String operatorTitle;
    @JsonProperty("operatorImageURL")
    private String operatorImageURL;
    @JsonProperty("isFeeCalculationRequired")
    private Boolean isFeeCalculationRequired;
    @JsonProperty("validationRequired")
    private String validationRequired;
    @JsonProperty("operatorID")
    private String operatorID;
    // Starts as an empty list, so a missing questions property gives an empty view rather than
    // null.
    @JsonProperty("questions")
    private List<Object> questions = new ArrayList<Object>();
    // Excluded as a named property; it is filled and written only through the any-setter and
    // any-getter below.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("operatorTitle")
    public String getOperatorTitle() {
        return operatorTitle;
    }

    @JsonProperty("operatorTitle")
    public void setOperatorTitle(String operatorTitle) {
        this.operatorTitle = operatorTitle;
    }

    @JsonProperty("operatorImageURL")
    public String getOperatorImageURL() {
        return operatorImageURL;
    }

    @JsonProperty("operatorImageURL")
    public void setOperatorImageURL(String operatorImageURL) {
        this.operatorImageURL = operatorImageURL;
    }

    @JsonProperty("isFeeCalculationRequired")
    public Boolean getIsFeeCalculationRequired() {
        return isFeeCalculationRequired;
    }

    @JsonProperty("isFeeCalculationRequired")
    public void setIsFeeCalculationRequired(Boolean isFeeCalculationRequired) {
        this.isFeeCalculationRequired = isFeeCalculationRequired;
    }

    @JsonProperty("validationRequired")
    public String getValidationRequired() {
        return validationRequired;
    }

    @JsonProperty("validationRequired")
    public void setValidationRequired(String validationRequired) {
        this.validationRequired = validationRequired;
    }

    @JsonProperty("operatorID")
    public String getOperatorID() {
        return operatorID;
    }

    @JsonProperty("operatorID")
    public void setOperatorID(String operatorID) {
        this.operatorID = operatorID;
    }

    @JsonProperty("questions")
    public List<Object> getQuestions() {
        // Returns a read-only view over the stored list, so callers cannot add or remove questions
        // through it.
        return Collections.unmodifiableList(questions);
    }

    @JsonProperty("questions")
    public void setQuestions(List<Object> questions) {
        // Wraps the caller's list without copying it, so later changes the caller makes to that
        // list still show here; a null argument makes unmodifiableList throw NullPointerException.
        this.questions = Collections.unmodifiableList(questions);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this for each JSON property not matched above, and a repeated name
        // replaces the earlier value; on output the entries become top-level fields beside the
        // named ones.
        this.additionalProperties.put(name, value);
    }

}
