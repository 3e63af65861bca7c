/*
 * Holds the outer set-new-PIN request envelope: TYPE_MAF sits at the top level and the command
 * payload goes under the COMMAND key.
 */
package com.evdelia.setnewpincore.setnewpin.model;

import com.evdelia.setnewpincore.data.ForgotpinsetnewpinValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * Marks the class for RAVE validation, with the named factory supplying the validator used for it.
 */
@Validated(factory = ForgotpinsetnewpinValidatorFactory.class)
public class SetnewpinRequest {

    private String typeMAF;
    private SetnewpinCommandRequest setnewpinCommandRequest;

    @JsonProperty("TYPE_MAF")
    public void setTypeMAF(String typeMAF) {
        this.typeMAF = typeMAF;
    }

    @JsonProperty("TYPE_MAF")
    public String getTypeMAF() {
        return typeMAF;
    }


    @JsonProperty("COMMAND")
    public SetnewpinCommandRequest getSetnewpinCommandRequest() {
        return setnewpinCommandRequest;
    }

    @JsonProperty("COMMAND")
    public void setSetnewpinCommandRequest(SetnewpinCommandRequest setnewpinCommandRequest) {
        this.setnewpinCommandRequest = setnewpinCommandRequest;
    }


}
