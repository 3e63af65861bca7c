/*
 * Holds the inner command of a set-new-PIN response, with Jackson binding each field to an
 * upper-case JSON key: TYPE, TRID, TXNID, TXNSTATUS and MESSAGE. It is read from the COMMAND key
 * of SetnewpinResponse. Unlike the request command, it has no any-setter, so any other key in the
 * payload has no property to land in.
 */
package com.evdelia.setnewpincore.setnewpin.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SetnewpinCommandResponse {

    private String type;
    private String trid;
    private String txnid;
    private String txnstatus;
    private String message;

    @JsonProperty("TYPE")
    @NonNull
    public String getType() {
        return type;
    }

    @JsonProperty("TYPE")
    @NonNull
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("TRID")
    @NonNull
    public String getTrid() {
        return trid;
    }

    @JsonProperty("TRID")
    @NonNull
    public void setTrid(String trid) {
        this.trid = trid;
    }

    @JsonProperty("TXNID")
    @NonNull
    public String getTxnid() {
        return txnid;
    }

    @JsonProperty("TXNID")
    @NonNull
    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }

    @JsonProperty("TXNSTATUS")
    @NonNull
    public String getTxnstatus() {
        return txnstatus;
    }

    @JsonProperty("TXNSTATUS")
    @NonNull
    public void setTxnstatus(String txnstatus) {
        this.txnstatus = txnstatus;
    }

    @JsonProperty("MESSAGE")
    @NonNull
    public String getMessage() {
        return message;
    }

    @JsonProperty("MESSAGE")
    @NonNull
    public void setMessage(String message) {
        this.message = message;
    }

}
