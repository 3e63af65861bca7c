/*
 * Extends the intra-wallet transfer request with a requested service code, read and written by
 * Jackson under the JSON name "requestedServiceCode". It inherits every other field and the
 * additionalParams catch-all, and it is validated by the validator that
 * IntrawalletTransferValidatorFactory supplies to RAVE.
 */
package com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquityintrawallettransfersdk.data.IntrawalletTransferValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * Request Model to get Intra wallet transfer fees.
 */

@Validated(factory = IntrawalletTransferValidatorFactory.class)
public class IntrawallettransferFeesRequest extends IntrawallettransferRequest {
    private String requestedServiceCode;

    @JsonProperty("requestedServiceCode")
    @NonNull
    public void setRequestedServiceCode(String requestedServiceCode) {
        this.requestedServiceCode = requestedServiceCode;
    }

    @JsonProperty("requestedServiceCode")
    @NonNull
    public String getRequestedServiceCode() {
        return requestedServiceCode;
    }
}
