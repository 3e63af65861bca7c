/*
 * Holds the availability answer of a uniqueness check as a string, plus a list of error codes.
 * Jackson binds it from JSON, and RAVE validates it through the named factory.
 */
package com.evdelia.consumeruserinformacore.uniqueinfo.model;

import androidx.annotation.NonNull;

import com.evdelia.consumeruserinformacore.data.UserinformacoreValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

@Validated(factory = UserinformacoreValidatorFactory.class)
public class UniqueinfoResponse{

    private String isAvailable;
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();

    /**
     * Because of this NonNull, RAVE reports a null isAvailable as a validation failure. The value
     * stays a string, so callers compare text rather than a boolean.
     */
    @NonNull
    @JsonProperty("isAvailable")
    public String getIsAvailable() {
        return isAvailable;
    }

    @NonNull
    @JsonProperty("isAvailable")
    public void setIsAvailable(String isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }

}
