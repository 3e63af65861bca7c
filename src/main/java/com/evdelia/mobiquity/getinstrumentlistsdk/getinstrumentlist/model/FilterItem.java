/*
 * An immutable key-value pair. Jackson writes it as an object with key and value fields and reads
 * it back through the annotated constructor, since there are no setters.
 */
package com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One filter of the instrument-list request, such as instType = 603 (bank accounts).
 */
public class FilterItem {

    @JsonProperty("key")
    private String key;

    @JsonProperty("value")
    private String value;

    public FilterItem(@JsonProperty("key") String key, @JsonProperty("value") String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
