package com.evdelia.withdrawcashrmacore.data.remote;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.platformsdk.model.ErrorBean;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The type Mobiquity error code dao list.
 */
public class MobiquityErrorCodeDAOList implements ErrorBean {

    /**
     * Error body made only of the "errors" array. The list is held exactly as passed in.
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList;

    /**
     * Instantiates a new Mobiquity error code dao list.
     *
     * @param errorCodeDAOList the error code dao list
     */
    public MobiquityErrorCodeDAOList(@JsonProperty(required = true, value = "errors")
                                             List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        // required = true makes Jackson fail deserialization when the "errors" field is absent.
        this.errorCodeDAOList = errorCodeDAOList;
    }

    /**
     * Gets error code dao list.
     *
     * @return the error code dao list
     */
    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }
}
