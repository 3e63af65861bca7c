/*
 * Request body for removing a bank instrument. It extends the shared root request with a nested
 * instrumentDetails object, which Jackson reads and writes under that key. NON_EMPTY inclusion
 * leaves null or empty properties out of the serialized JSON, so an unset field is omitted rather
 * than sent as null.
 */
package com.evdelia.managebankaccountrma.removebank.model;

import androidx.annotation.NonNull;

import com.evdelia.managebankaccountrma.data.ManagebankaccountValidatorFactory;
import com.evdelia.managebankaccountrma.data.remote.model.ManagebankCommonRootRequest;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = ManagebankaccountValidatorFactory.class)
public class RemovebankRequest extends ManagebankCommonRootRequest {

    private RemovebankInstrumentDetails instrumentDetails;

    @JsonProperty("instrumentDetails")
    @NonNull
    public RemovebankInstrumentDetails getInstrumentDetails() {
        return instrumentDetails;
    }

    @JsonProperty("instrumentDetails")
    public void setInstrumentDetails(final RemovebankInstrumentDetails instrumentDetails) {
        this.instrumentDetails = instrumentDetails;
    }
}
