/*
 * Describes one supported document type and the fields it needs, read from the JSON key fields.
 */
package com.evdelia.mobiquityselfregistrationsdk.registrationdata.model;

import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

@Validated(factory = SelfregistrationValidatorFactory.class)
public class SupportedDocumentDetails extends Common {
    private ArrayList<SupportedDocumentField> fields = new ArrayList<>();

    /**
     * Returns a copy of fields
     **/
    @JsonProperty("fields")
    public List<SupportedDocumentField> getFields() { return new ArrayList<>(fields); }

    /**
     * Copies into the kept list, which getFields only ever returns as a copy; a null argument
     * throws from addAll once the list is cleared.
     */
    @JsonProperty("fields")
    public void setFields(List<SupportedDocumentField> fieldslist) {
        fields.clear();
        fields.addAll(fieldslist);
    }


}
