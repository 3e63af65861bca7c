/*
 * Holds a log-out answer that Jackson builds through the constructor. Both fields are final and
 * have no setters, so an instance does not change once built.
 */
package com.evdelia.logoutsdk.logoutuser.model;

import com.evdelia.logoutsdk.data.LogoutUserValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * The answer to a log-out: TXNSTATUS "200" when the session ended, and the server's message.
 */
@Validated(factory = LogoutUserValidatorFactory.class)
public class LogoutUserResponse {
    private final String txnstatus;
    private final String txnmessage;

    /**
     * required makes Jackson reject a body with no TXNSTATUS key. An explicit null still passes
     * here and is caught by the validator's getTxnstatus() check.
     */
    public LogoutUserResponse(@JsonProperty(value = "TXNSTATUS", required = true) String txnstatus,
                              @JsonProperty("TXNMESSAGE") String txnmessage) {
        this.txnstatus = txnstatus;
        this.txnmessage = txnmessage;
    }

    @JsonProperty("TXNSTATUS")
    public String getTxnstatus() {
        return txnstatus;
    }

    @JsonProperty("TXNMESSAGE")
    public String getTxnmessage() {
        return txnmessage;
    }
}
