/*
 * Receiver party of a C2C fee request. It adds an identification number, under the JSON key
 * identificationNo, to the shared transaction fields, and empty values are left out when
 * serializing.
 */
package com.evdelia.mobiquityc2coperationsdk.c2coperation.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquityc2coperationsdk.data.C2coperationValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnCommonDAO;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = C2coperationValidatorFactory.class)
public class C2CGetFeesReceiver extends MobiquityTxnCommonDAO {

    private String identificationNo;

    @NonNull
    @JsonProperty("identificationNo")
    public String getIdentificationNo() {
        return identificationNo;
    }

    @NonNull
    @JsonProperty("identificationNo")
    public void setIdentificationNo(String identificationNo) {
        this.identificationNo = identificationNo;
    }
}
