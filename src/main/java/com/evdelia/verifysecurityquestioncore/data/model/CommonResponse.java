package com.evdelia.verifysecurityquestioncore.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The fields that every security-question command answer carries: its status ("200" on success) and message.
 */
public class CommonResponse {
    private String txnstatus;
    private String message;

    @JsonProperty("TXNSTATUS")
    public String getTxnstatus() {
        return txnstatus;
    }

    @JsonProperty("TXNSTATUS")
    public void setTxnstatus(String txnstatus) {
        this.txnstatus = txnstatus;
    }

    @JsonProperty("MESSAGE")
    public String getMessage() {
        return message;
    }

    @JsonProperty("MESSAGE")
    public void setMessage(String message) {
        this.message = message;
    }
}
