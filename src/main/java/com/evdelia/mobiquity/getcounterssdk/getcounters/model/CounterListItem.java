package com.evdelia.mobiquity.getcounterssdk.getcounters.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An electricity counter (office) that a bill can be paid at: its code (value) and name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CounterListItem {
    @JsonProperty("value")
    private String value;

    @JsonProperty("name")
    private String name;

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
