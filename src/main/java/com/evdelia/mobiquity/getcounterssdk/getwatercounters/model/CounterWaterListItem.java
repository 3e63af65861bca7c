package com.evdelia.mobiquity.getcounterssdk.getwatercounters.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A water counter (office) that a bill can be paid at: its code (value) and name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CounterWaterListItem {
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
