/*
 * Describes one operator entry, bound by Jackson. Named properties map to the fields, while any
 * unknown key goes through the any-setter into additionalProperties and is written back out by the
 * any-getter. Serialisation leaves out null fields and writes the listed properties in the
 * declared order.
 */
package com.evdelia.irecharge.recharge.model;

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
    // The JSON key OperatorCode starts with a capital letter, unlike the other keys, so renaming
    // it would change the wire format.
    @JsonProperty("OperatorCode")
    private String OperatorCode;
    @JsonProperty("operatorImageURL")
    private String operatorImageURL;
    // isFeeCalculationRequired is a boxed Boolean, so it can be null. Under NON_NULL it is then
    // left out of the output entirely.
    @JsonProperty("isFeeCalculationRequired")
    private Boolean isFeeCalculationRequired;
    // validationRequired is carried as a String rather than a Boolean, so callers have to test its
    // text.
    @JsonProperty("validationRequired")
    private String validationRequired;
    @JsonProperty("operatorID")
    private String operatorID;
    // Because questions starts as an empty list, getQuestions works before any setter call. Its
    // elements are untyped, so they hold whatever structure Jackson builds from the JSON.
    @JsonProperty("questions")
    private List<Object> questions = new ArrayList<>();

    // @JsonIgnore keeps this map from being written as a "additionalProperties" key. Its entries
    // appear at the top level only through the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("operatorTitle")
    public String getOperatorTitle()
    {
        return operatorTitle;
    }

    @JsonProperty("operatorTitle")
    public void setOperatorTitle(String operatorTitle)
    {
        this.operatorTitle = operatorTitle;
    }

    // The annotation, not the method name, fixes the JSON key as billerName.
    @JsonProperty("billerName")
    public String getBiillerName()
    {
        return billerName;
    }

    @JsonProperty("billerName")
    public void setBillerName(String billerName)
    {
        this.billerName = billerName;
    }

    @JsonProperty("OperatorCode")
    public String getOperatorCode()
    {
        return OperatorCode;
    }

    @JsonProperty("OperatorCode")
    public void setOperatorCode(String operatorCode)
    {
        // No this. prefix is needed here, because the parameter is lower-case and the field
        // upper-case, so the names do not clash.
        OperatorCode = operatorCode;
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
    public String getValidationRequired()
    {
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
    public void setOperatorID(String operatorID)
    {
        this.operatorID = operatorID;
    }

    @JsonProperty("questions" )
    public List<Object> getQuestions()
    {
        // Returns a read-only view, so callers cannot add or remove questions through it.
        return Collections.unmodifiableList(questions);
    }

    @JsonProperty("questions")
    public void setQuestions(List<Object> questions)
    {
        // The list is wrapped without a null check or a copy. Collections.unmodifiableList throws
        // a NullPointerException on null, and later changes to a non-null source list show
        // through.
        this.questions = Collections.unmodifiableList(questions);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        // Returns the live map, so changes a caller makes to it alter what is serialised.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
        // A repeated key replaces the earlier value, as HashMap.put does.
        this.additionalProperties.put(name,value);
    }
}
