/*
 * One entry of the response's instrument list, mapped by Jackson from camel-case JSON keys. Every
 * value is kept as a string except fields, a nested object read into a single FieldItem that holds
 * the account details. No setters are declared, so instances are filled only through Jackson's
 * field binding.
 */
package com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class InstrumentItem {

    @JsonProperty("instrumentId")
    private String instrumentId;

    @JsonProperty("userId")
    private String userId;

    @JsonProperty("isDefault")
    private String isDefault;

    @JsonProperty("typeMapId")
    private String typeMapId;

    @JsonProperty("typeName")
    private String typeName;

    @JsonProperty("status")
    private String status;

    @JsonProperty("fields")
    private FieldItem fields;

    public String getIsDefault() {
        return isDefault;
    }

    public String getTypeMapId() {
        return typeMapId;
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUserId() {
        return userId;
    }

    public String getStatus() {
        return status;
    }

    public FieldItem getFields() {
        return fields;
    }

}
