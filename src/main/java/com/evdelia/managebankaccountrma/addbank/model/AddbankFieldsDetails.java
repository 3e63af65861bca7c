/*
 * One key/value entry of a bank instrument form, bound by Jackson to the fieldKey and fieldValue
 * JSON properties. Both getters are marked @NonNull, which RAVE checks through the named validator
 * factory when the object is validated.
 */
package com.evdelia.managebankaccountrma.addbank.model;

import androidx.annotation.NonNull;

import com.evdelia.managebankaccountrma.data.ManagebankaccountValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = ManagebankaccountValidatorFactory.class)
public class AddbankFieldsDetails {

    private String fieldKey;
    private String fieldValue;

    @JsonProperty("fieldKey")
    @NonNull
    public String getFieldKey() {
        return fieldKey;
    }

    @JsonProperty("fieldKey")
    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }

    @JsonProperty("fieldValue")
    @NonNull
    public String getFieldValue() {
        return fieldValue;
    }

    @JsonProperty("fieldValue")
    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }
}
