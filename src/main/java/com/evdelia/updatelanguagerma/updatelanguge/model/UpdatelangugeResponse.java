/*
 * Answer body of a language update, read from COMMAND and an optional errors array.
 */
package com.evdelia.updatelanguagerma.updatelanguge.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.updatelanguagerma.data.UpdatelanguageValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a language update: its command carries the status ("200" on success) and message.
 */
@Validated(factory = UpdatelanguageValidatorFactory.class)
public class UpdatelangugeResponse {
    private UpdatelangugeResponseDetails command;
    /**
     * Defaults to an empty list, so a response without "errors" yields an empty list rather than
     * null; an explicit JSON null replaces it with null.
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();

    @JsonProperty("COMMAND")
    public UpdatelangugeResponseDetails getCommand() {
        return command;
    }

    @JsonProperty("COMMAND")
    public void setCommand(UpdatelangugeResponseDetails command) {
        this.command = command;
    }

    /**
     * Each array element becomes a MobiquityErrorCodeDAO.
     */
    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }

    @JsonProperty("errors")
    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }
}
