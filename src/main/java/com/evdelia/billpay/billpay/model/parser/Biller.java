/*
 * Describes one bill category parsed inside a BillerResponse: a title, an image URL, an id, a
 * header title, and the list of Operator entries under it. Each Operator in turn nests its own
 * Question entries. On output, null fields are left out and the named keys appear in the
 * @JsonPropertyOrder sequence. Any other keys pass through the additionalProperties map.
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
        "categoryTitle",
        "categoryImageURL",
        "categoryID",
        "operatorHeaderTitle",
        "operators"
})
public class Biller {

    @JsonProperty("categoryTitle")
    private String categoryTitle;
    @JsonProperty("categoryImageURL")
    private String categoryImageURL;
    @JsonProperty("categoryID")
    private String categoryID;
    @JsonProperty("operatorHeaderTitle")
    private String operatorHeaderTitle;
    // Starts as null, not an empty list, and stays null when the JSON has no operators key.
    // Callers must check for null before iterating.
    @JsonProperty("operators")
    private List<Operator> operators = null;
    // @JsonIgnore keeps the map itself from being written as an additionalProperties key. Its
    // entries are reached only through the any-getter and any-setter below.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("categoryTitle")
    public String getCategoryTitle() {
        return categoryTitle;
    }

    @JsonProperty("categoryTitle")
    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    @JsonProperty("categoryImageURL")
    public String getCategoryImageURL() {
        return categoryImageURL;
    }

    @JsonProperty("categoryImageURL")
    public void setCategoryImageURL(String categoryImageURL) {
        this.categoryImageURL = categoryImageURL;
    }

    @JsonProperty("categoryID")
    public String getCategoryID() {
        return categoryID;
    }

    @JsonProperty("categoryID")
    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    @JsonProperty("operatorHeaderTitle")
    public String getOperatorHeaderTitle() {
        return operatorHeaderTitle;
    }

    @JsonProperty("operatorHeaderTitle")
    public void setOperatorHeaderTitle(String operatorHeaderTitle) {
        this.operatorHeaderTitle = operatorHeaderTitle;
    }

    @JsonProperty("operators")
    public List<Operator> getOperators() {
        return operators;
    }

    @JsonProperty("operators")
    public void setOperators(List<Operator> operators) {
        this.operators = operators;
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
