/*
 * Holds the identifier of the bank instrument in a remove-bank request, read and written by
 * Jackson under the key instrumentId and validated through ManagebankaccountValidatorFactory.
 */
package com.evdelia.managebankaccountrma.removebank.model;

import androidx.annotation.NonNull;

import com.evdelia.managebankaccountrma.data.ManagebankaccountValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = ManagebankaccountValidatorFactory.class)
public class RemovebankInstrumentDetails {

    private String instrumentId;

    @JsonProperty("instrumentId")
    @NonNull
    public String getInstrumentId() {
        return instrumentId;
    }

    @JsonProperty("instrumentId")
    public void setInstrumentId(final String instrumentId) {
        this.instrumentId = instrumentId;
    }
}
