/*
 * Request body for adding a bank account, made of the common fields inherited from
 * ManagebankCommonRootRequest plus the instrument details under the instrumentDetails key.
 */
package com.evdelia.managebankaccountrma.addbank.model;

import androidx.annotation.NonNull;

import com.evdelia.managebankaccountrma.data.ManagebankaccountValidatorFactory;
import com.evdelia.managebankaccountrma.data.remote.model.ManagebankCommonRootRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = ManagebankaccountValidatorFactory.class)
public class AddbankRequest extends ManagebankCommonRootRequest {

    private AddbankInstrumentDetails instrumentDetails;

    @JsonProperty("instrumentDetails")
    @NonNull
    public AddbankInstrumentDetails getInstrumentDetails() {
        return instrumentDetails;
    }

    @JsonProperty("instrumentDetails")
    public void setInstrumentDetails(AddbankInstrumentDetails instrumentDetails) {
        this.instrumentDetails = instrumentDetails;
    }
}
