/*
 * One choice in a Question's drop-down list, holding its text under itemValue. Unknown keys are
 * stored in additionalProperties and written back beside itemValue. A null itemValue is left out
 * on write.
 */
package com.evdelia.billpay.billpay.model.parser;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "itemValue"
})
public class Item {

    @JsonProperty("itemValue")
    private String itemValue;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("itemValue")
    public String getItemValue() {
        return itemValue;
    }

    @JsonProperty("itemValue")
    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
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
