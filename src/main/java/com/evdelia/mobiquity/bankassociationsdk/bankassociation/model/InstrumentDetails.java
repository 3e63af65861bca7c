/*
 * Pairs a bank id with a list of field data items as the "instrumentDetails" part of a request;
 * the no-argument constructor gives "" and an empty list, and the setters can replace either
 * later.
 */
package com.evdelia.mobiquity.bankassociationsdk.bankassociation.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class InstrumentDetails {

    /**
     * Leaves the "" and empty-list defaults in place, so both getters return non-null values until
     * a setter stores null.
     */
    public InstrumentDetails() {}

    @JsonProperty("bankId")
    private String bankId = "";

    @JsonProperty("fields")
    private ArrayList<FieldDataItem> fields = new ArrayList<>();

    @JsonCreator
    public InstrumentDetails(String bankId, ArrayList<FieldDataItem> fields) {
        this.bankId = bankId;
        this.fields = fields;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    /**
     * Returns the live list, so a caller who adds items changes what this object serializes.
     */
    public ArrayList<FieldDataItem> getFields() {
        return fields;
    }

    public void setFields(ArrayList<FieldDataItem> fields) {
        this.fields = fields;
    }
}
