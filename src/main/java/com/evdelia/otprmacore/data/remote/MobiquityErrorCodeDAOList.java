/*
 * Wraps the "errors" array of an error response body as a list of error-code entries, so it can be
 * handled through the ErrorBean type.
 */
package com.evdelia.otprmacore.data.remote;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.platformsdk.model.ErrorBean;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class MobiquityErrorCodeDAOList implements ErrorBean {

    private List<MobiquityErrorCodeDAO> errorCodeDAOList;

    /**
     * @param errorCodeDAOList List<MobiquityErrorCodeDAO> Mobiquity error code dao list
     */
    public MobiquityErrorCodeDAOList(@JsonProperty(required = true, value = "errors") List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        // The required flag makes "errors" a mandatory creator property for Jackson. The list is
        // stored by reference, exactly as given.
        this.errorCodeDAOList = errorCodeDAOList;
    }

    /**
     * @return List<MobiquityErrorCodeDAO> Mobiquity error code dao list
     */
    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }
}
