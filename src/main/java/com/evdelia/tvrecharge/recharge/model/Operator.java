/*
 * Binds one operator entry from JSON, with a fixed set of known keys and a catch-all map for any
 * others. On output, null fields are dropped and the listed keys come first, in the declared
 * order. Unknown keys pass through the any-setter into additionalProperties, and the any-getter
 * writes them back at top level, so unmapped data survives a read-then-write round trip.
 */
package com.evdelia.tvrecharge.recharge.model;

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
 * NON_NULL drops only null values, so an empty questions list is still written as [].
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "operatorTitle",
        "operatorImageURL",
        "isFeeCalculationRequired",
        "validationRequired",
        "operatorID",
        "billerName",
        "OperatorCode",
        "questions"
})
public class Operator {

    @JsonProperty("operatorTitle")
    private String operatorTitle;
    @JsonProperty("billerName")
    private String billerName;
    // The key keeps its capital "O", so the JSON name must match "OperatorCode" exactly.
    @JsonProperty("OperatorCode")
    private String OperatorCode;
    @JsonProperty("operatorImageURL")
    private String operatorImageURL;
    // Boxed Boolean stays null when the key is absent, which is distinct from false.
    @JsonProperty("isFeeCalculationRequired")
    private Boolean isFeeCalculationRequired;
    // Kept as text, not a boolean, so callers compare string values.
    @JsonProperty("validationRequired")
    private String validationRequired;
    @JsonProperty("operatorID")
    private String operatorID;
    // Never null: it starts as an empty list, and the setter swaps null for an empty list.
    @JsonProperty("questions")
    private List<Object> questions = new ArrayList<Object>();
    // Holds keys that match no declared property. Duplicate keys overwrite earlier values in this
    // map.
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

    // The @JsonProperty annotation, not the method name, ties this getter to the "billerName" key.
    @JsonProperty("billerName")
    public String
    getBiillerName() {
        return billerName;
    }

    @JsonProperty("billerName")
    public void setBillerName(String billerName) {
        this.billerName = billerName;
    }

    @JsonProperty("OperatorCode")
    public String getOperatorCode() {
        return OperatorCode;
    }

    @JsonProperty("OperatorCode")
    public void setOperatorCode(String operatorCode) {
        this.OperatorCode = operatorCode;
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

    // Returns a read-only view, so adding to it throws UnsupportedOperationException.
    @JsonProperty("questions")
    public List<Object> getQuestions() {
        return Collections.unmodifiableList(questions);
    }

    @JsonProperty("questions")
    public void setQuestions(List<Object> questions) {
        if (questions != null) {
            // Wraps the caller's list without copying it, so later changes the caller makes to
            // that list show through here.
            this.questions = Collections.unmodifiableList(questions);
        }else{
            this.questions = Collections.emptyList();
        }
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
