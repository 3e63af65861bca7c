/*
 * Holds the outer set-new-PIN response envelope, with the command payload under the COMMAND key
 * and validated through the same RAVE factory as the request.
 */
package com.evdelia.setnewpincore.setnewpin.model;

import com.evdelia.setnewpincore.data.ForgotpinsetnewpinValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = ForgotpinsetnewpinValidatorFactory.class)
public class SetnewpinResponse {

    private SetnewpinCommandResponse setnewpinCommandResponse;

    @JsonProperty("COMMAND")
    public SetnewpinCommandResponse getSetnewpinCommandResponse() {
        return setnewpinCommandResponse;
    }

    @JsonProperty("COMMAND")
    public void setSetnewpinCommandResponse(SetnewpinCommandResponse setnewpinCommandResponse) {
        this.setnewpinCommandResponse = setnewpinCommandResponse;
    }


}
