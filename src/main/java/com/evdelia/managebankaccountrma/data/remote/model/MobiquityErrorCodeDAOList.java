/*
 * Reads the "errors" array of a bank-account error body through the constructor. required makes
 * Jackson reject a body without that key, and with no setter the field is set only in the
 * constructor.
 */
package com.evdelia.managebankaccountrma.data.remote.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.platformsdk.model.ErrorBean;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The error body of the bank-account endpoints: the "errors" array.
 */
public class MobiquityErrorCodeDAOList implements ErrorBean {

    private List<MobiquityErrorCodeDAO> errorCodeDAOList;

    public MobiquityErrorCodeDAOList(@JsonProperty(required = true, value = "errors")
                                             List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }
}
