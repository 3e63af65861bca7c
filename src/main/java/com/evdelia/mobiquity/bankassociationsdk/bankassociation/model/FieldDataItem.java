package com.evdelia.mobiquity.bankassociationsdk.bankassociation.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One field of the account being linked, such as BA_ACCNUM and its value.
 */
public class FieldDataItem {

    @JsonProperty("fieldKey")
    private String fieldKey;

    @JsonProperty("fieldValue")
    private String fieldValue;

    public FieldDataItem(String fieldKey, String fieldValue) {
        this.fieldKey = fieldKey;
        this.fieldValue = fieldValue;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public String getFieldValue() {
        return fieldValue;
    }
}
