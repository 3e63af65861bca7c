/*
 * Describes one operator within a Biller category. It holds a display title and image, flags
 * saying whether bill details, fee calculation and validation are needed, an id, and the list of
 * Question entries it carries. Serialization follows the fixed key order and skips nulls.
 * Unrecognized keys round-trip through additionalProperties.
 */
package com.evdelia.billpay.billpay.model.parser;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "operatorTitle",
        "operatorImageURL",
        "isBillDetailRequired",
        "isFeeCalculationRequired",
        "validationRequired",
        "operatorID",
        "questions"
})
public class Operator {

    @JsonProperty("operatorTitle")
    private String operatorTitle;
    @JsonProperty("operatorImageURL")
    private String operatorImageURL;
    // This is a Boolean wrapper, so a missing key leaves null. Unboxing it directly into a boolean
    // throws NullPointerException; compare with Boolean.TRUE instead.
    @JsonProperty("isBillDetailRequired")
    private Boolean isBillDetailRequired;
    // The same null rule applies as for isBillDetailRequired: absent means null, not false.
    @JsonProperty("isFeeCalculationRequired")
    private Boolean isFeeCalculationRequired;
    // Unlike the two flags above, this is kept as a String. Code must compare its text rather than
    // test a boolean.
    @JsonProperty("validationRequired")
    private String validationRequired;
    @JsonProperty("operatorID")
    private String operatorID;
    // This stays null until the JSON supplies a questions key. Otherwise the list keeps the order
    // of the JSON array.
    @JsonProperty("questions")
    private List<Question> questions = null;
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

    @JsonProperty("isBillDetailRequired")
    public Boolean getIsBillDetailRequired() {
        return isBillDetailRequired;
    }

    @JsonProperty("isBillDetailRequired")
    public void setIsBillDetailRequired(Boolean isBillDetailRequired) {
        this.isBillDetailRequired = isBillDetailRequired;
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
    public List<Question> getQuestions() {
        return questions;
    }

    @JsonProperty("questions")
    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
