/*
 * Describes one electricity biller: its title, image URL, identifier, biller name and code, two
 * flags kept as plain strings, and a list of questions of unspecified shape. It serves as the
 * element type of the biller response's operator list. Jackson writes the known keys in the fixed
 * order below, skips null ones, and emits entries of the extra-properties map as further top-level
 * keys.
 */
package com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NON_NULL drops only null fields, so an empty questions list is still written as an empty array,
 * and empty strings still appear.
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
public class GetelectricitybillersRequest {

    @JsonProperty("operatorTitle")
    private String operatorTitle;
    @JsonProperty("operatorImageURL")
    private String operatorImageURL;
    // Kept as text exactly as received; nothing here converts it to a boolean.
    @JsonProperty("isFeeCalculationRequired")
    private String isFeeCalculationRequired;
    @JsonProperty("validationRequired")
    private String validationRequired;
    @JsonProperty("operatorID")
    private String operatorID;
    @JsonProperty("billerName")
    private String billerName;
    // Unlike its neighbours, this field and its JSON key start with a capital letter. The
    // annotation, not the field name, puts "OperatorCode" on the wire.
    @JsonProperty("OperatorCode")
    private String OperatorCode;
    // Starts empty rather than null, so getQuestions returns a list unless setQuestions was given
    // null.
    @JsonProperty("questions")
    private List<Object> questions = new ArrayList<Object>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    @JsonProperty("isFeeCalculationRequired")
    @NonNull
    public String getIsFeeCalculationRequired() {
        return isFeeCalculationRequired;
    }

    @JsonProperty("isFeeCalculationRequired")
    @NonNull
    public void setIsFeeCalculationRequired(String isFeeCalculationRequired) {
        this.isFeeCalculationRequired = isFeeCalculationRequired;
    }

    @JsonProperty("operatorID")
    @NonNull
    public String getOperatorID() {
        return operatorID;
    }

    @JsonProperty("operatorID")
    @NonNull
    public void setOperatorID(String operatorID) {
        this.operatorID = operatorID;
    }

    @JsonProperty("operatorImageURL")
    @NonNull
    public String getOperatorImageURL() {
        return operatorImageURL;
    }

    @JsonProperty("operatorImageURL")
    @NonNull
    public void setOperatorImageURL(String operatorImageURL) {
        this.operatorImageURL = operatorImageURL;
    }

    @JsonProperty("operatorTitle")
    @NonNull
    public String getOperatorTitle() {
        return operatorTitle;
    }

    @JsonProperty("operatorTitle")
    @NonNull
    public void setOperatorTitle(String operatorTitle) {
        this.operatorTitle = operatorTitle;
    }

    // The annotation binds this accessor to the key "billerName", so the JSON name does not depend
    // on how the method is spelled.
    @JsonProperty("billerName")
    public String getBiillerName() {
        return billerName;
    }

    @JsonProperty("billerName")
    public void setBillerName(String biillerName) {
        this.billerName = biillerName;
    }

    @JsonProperty("OperatorCode")
    public String getOperatorCode() {
        return OperatorCode;
    }

    @JsonProperty("OperatorCode")
    public void setOperatorCode(String operatorCode) {
        OperatorCode = operatorCode;
    }

    @JsonProperty("questions")
    @NonNull
    public List<Object> getQuestions() {
        // Returns the stored list itself, so anything a caller adds changes what is serialized.
        return questions;
    }

    @JsonProperty("questions")
    @NonNull
    public void setQuestions(List<Object> questions) {
        this.questions = questions;
    }

    @JsonProperty("validationRequired")
    @NonNull
    public String getValidationRequired() {
        return validationRequired;
    }

    @JsonProperty("validationRequired")
    @NonNull
    public void setValidationRequired(String validationRequired) {
        this.validationRequired = validationRequired;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Unknown keys land here; for a repeated key, the last value is kept.
    @JsonAnySetter
    public void setAdditionalProperties(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
