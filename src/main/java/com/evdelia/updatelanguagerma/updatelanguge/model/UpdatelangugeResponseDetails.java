/*
 * Inner answer object of a language update. It holds six string fields under the upper-case JSON
 * keys TYPE, TXNSTATUS, MESSAGE, TRID, TXNID and IVRRESPONSE.
 */
package com.evdelia.updatelanguagerma.updatelanguge.model;

import com.evdelia.updatelanguagerma.data.UpdatelanguageValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * The command of a language-update answer.
 */
@Validated(factory = UpdatelanguageValidatorFactory.class)
public class UpdatelangugeResponseDetails {
    private String type;
    /**
     * Held as a string, so the status is compared as text; a missing key leaves it null.
     */
    private String txnstatus;
    private String message;
    private String trid;
    private String txnid;
    private String ivrresponse;

    /**
     * Getter and setter names copy the JSON keys' upper case; the annotations, not the names, set
     * the mapping.
     */
    @JsonProperty("TYPE")
    public String getTYPE() {
        return type;
    }

    @JsonProperty("TYPE")
    public void setTYPE(String type) {
        this.type = type;
    }

    @JsonProperty("TXNSTATUS")
    public String getTXNSTATUS() {
        return txnstatus;
    }

    @JsonProperty("TXNSTATUS")
    public void setTXNSTATUS(String txnstatus) {
        this.txnstatus = txnstatus;
    }

    @JsonProperty("MESSAGE")
    public String getMESSAGE() {
        return message;
    }

    @JsonProperty("MESSAGE")
    public void setMESSAGE(String message) {
        this.message = message;
    }

    @JsonProperty("TRID")
    public String getTRID() {
        return trid;
    }

    @JsonProperty("TRID")
    public void setTRID(String trid) {
        this.trid = trid;
    }

    @JsonProperty("TXNID")
    public String getTXNID() {
        return txnid;
    }

    @JsonProperty("TXNID")
    public void setTXNID(String txnid) {
        this.txnid = txnid;
    }

    @JsonProperty("IVRRESPONSE")
    public String getIVRRESPONSE() {
        return ivrresponse;
    }

    @JsonProperty("IVRRESPONSE")
    public void setIVRRESPONSE(String ivrresponse) {
        this.ivrresponse = ivrresponse;
    }
}
