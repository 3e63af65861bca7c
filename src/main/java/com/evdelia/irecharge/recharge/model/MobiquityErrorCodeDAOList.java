/*
 * Wraps the "errors" array of an error reply as an ErrorBean. Jackson must bind through the
 * constructor, whose property is marked required, so a reply without an "errors" key fails to
 * bind. The getter writes the list back under the same key.
 */
package com.evdelia.irecharge.recharge.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.platformsdk.model.ErrorBean;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class MobiquityErrorCodeDAOList implements ErrorBean {
    private List<MobiquityErrorCodeDAO> errorCodeDAOList;

    public MobiquityErrorCodeDAOList(@JsonProperty(required = true, value = "errors") List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }
}
