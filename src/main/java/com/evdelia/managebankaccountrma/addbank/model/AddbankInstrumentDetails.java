/*
 * Groups a bank id with the list of key/value field entries that describe an instrument to add;
 * AddbankRequest carries it as the nested payload under instrumentDetails.
 */
package com.evdelia.managebankaccountrma.addbank.model;

import androidx.annotation.NonNull;

import com.evdelia.managebankaccountrma.data.ManagebankaccountValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

@Validated(factory = ManagebankaccountValidatorFactory.class)
public class AddbankInstrumentDetails {

    /**
     * Starts empty, so a request built in code serializes an empty array when no fields are added;
     * setFields replaces the list outright, including with null.
     */
    private List<AddbankFieldsDetails> fields = new ArrayList<>();
    private String bankId;

    @JsonProperty("fields")
    @NonNull
    public List<AddbankFieldsDetails> getFields() {
        return fields;
    }

    @JsonProperty("fields")
    public void setFields(List<AddbankFieldsDetails> fields) {
        this.fields = fields;
    }

    @JsonProperty("bankId")
    @NonNull
    public String getBankId() {
        return bankId;
    }

    @JsonProperty("bankId")
    public void setBankId(String bankId) {
        this.bankId = bankId;
    }
}
